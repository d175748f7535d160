/*
 * The int type is fixed at construction and selects the behaviour of every interface method. As an
 * InstrumentFactory it creates a histogram, async or gauge instrument. The other methods call a
 * listener, return a completed future, or throw for types they do not handle. The constructors
 * ignore every argument except the type, and two of them fix the type themselves. A method called
 * outside its role reaches its default branch.
 */
package metrics;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Rating;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.Futures;

import java.util.List;

import n4.b0_2;
import n4.c0_2;
import n4.f1_2;
import n4.g1_2;
import n4.m1_2;


public final class ActionDispatcher implements InstrumentFactory, b0_2, g1_2, z1.i_2, f1_2 {
    public final int type;

    /**
     * The arguments are ignored and the type is fixed at 20, so c() takes its s() branch.
     */
    public ActionDispatcher(String str, Rating source) {
        this.type = 20;
    }

    /**
     * Always throws; it never returns.
     */
    public static void fail(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    @Override
    public Instrument create(qh.b_2 descriptor, MeterContext context, Aggregator aggregator) {
        // Types 0 and 1 give HistogramInstrument and AsyncInstrument; every other type, 2 for
        // example, gives AsyncGauge. The context argument is not used.
        switch (type) {
            case 0:
                return new HistogramInstrument(descriptor, aggregator);
            case 1:
                return new AsyncInstrument(descriptor, aggregator);
            default:
                return new AsyncGauge(descriptor, aggregator);
        }
    }

    @Override
    public void b(m1_2 listener, MediaSession.ControllerInfo endpoint, List loaded) {
        // Both branches pass the loaded list to w0, so the type has no effect here.
        switch (type) {
            case 22:
                listener.w0(loaded);
                return;
            default:
                listener.w0(loaded);
                return;
        }
    }

    @Override
    public Object c(c0_2 actionsAdapter, MediaSession.ControllerInfo endpoint, int position) {
        // Only types 12 and 20 return a value; all other types throw ClassCastException.
        switch (type) {
            case 7:
                throw new ClassCastException();
            case 8:
                throw new ClassCastException();
            case 12:
                return actionsAdapter.n(endpoint);
            case 17:
                throw new ClassCastException();
            case 20:
                zh.c_2 controller = actionsAdapter.e;
                // Type 20 calls s with the endpoint, then returns an already completed future
                // holding SessionResult(-6).
                actionsAdapter.s(endpoint);
                return Futures.immediateFuture(new SessionResult(-6));
            case 24:
                throw new ClassCastException();
            default:
                throw new ClassCastException();
        }
    }

    @Override
    public void accept(Object obj) {
        // Each listed type maps to one no-argument listener call; any type not listed, 0 for
        // example, calls a().
        int type = this.type;
        m1_2 listener = (m1_2) obj;
        switch (type) {
            case 9:
                listener.B0();
                return;
            case 10:
                listener.b();
                return;
            case 11:
                listener.f0();
                return;
            case 13:
                listener.C0();
                return;
            case 14:
                listener.M0();
                return;
            case 15:
                listener.T();
                return;
            case 16:
                listener.x();
                return;
            case 18:
                listener.K0();
                return;
            case 19:
                listener.J0();
                return;
            case 21:
                listener.E();
                return;
            case 25:
                listener.stop();
                return;
            case 26:
                listener.c0();
                return;
            case 27:
                listener.z();
                return;
            default:
                listener.a();
                return;
        }
    }

    @Override
    public void j(n4.s_2 listener, int position) throws RemoteException {
        // Types 4 and 5 only call getClass, which throws NullPointerException for a null listener.
        // Every other type passes position to d.
        switch (type) {
            case 4:
                listener.getClass();
                return;
            case 5:
                listener.getClass();
                return;
            default:
                listener.d(position);
                return;
        }
    }

    /**
     * Only the type is kept; the object argument is ignored.
     */
    public ActionDispatcher(Object obj, int i) {
        this.type = i;
    }

    /**
     * Only the last int is kept as the type; the other arguments are ignored.
     */
    public ActionDispatcher(String str, int i, int i2, MediaLibraryService.LibraryParams source, int kind) {
        this.type = kind;
    }

    public ActionDispatcher(int i) {
        this.type = i;
    }

    /**
     * Fixes the type at 12, so c() returns actionsAdapter.n(endpoint).
     */
    public ActionDispatcher(boolean z, SessionCommand o1, Bundle bundle) {
        this.type = 12;
    }
}
