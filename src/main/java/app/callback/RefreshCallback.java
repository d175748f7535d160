/*
 * An image-load callback and an owner handle in one, chosen by kind. With kind 24 it is the
 * callback of an episode thumbnail (SeriesListAdapter): when the image fails to load, the
 * Runnable held in activity (a TaskRunnable that loads the series cover instead) runs. With any
 * other kind it only hands on the screen held in activity, as the owner of an adapter whose
 * listeners reach that screen through it (the EPG timeline and channel column of EPGOneActivity).
 */
package app.callback;

public final class RefreshCallback implements qe.g_2 {

    /** The screen this object stands for, or with kind 24 the fallback Runnable. */
    public final Object activity;
    public final int kind;

    public RefreshCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void c() {
        // A loaded image needs nothing more.
    }

    @Override
    public void d() {
        if (kind == 24) {
            ((Runnable) activity).run();
        }
    }
}
