/*
 * Gathers many unrelated callbacks and factories in one class: a clock, subtitle decoder
 * selection, codec queries, a thread-pool factory, startup timing, GIF encoding and several no-op
 * listeners. The kind field, fixed at construction, changes behaviour only in apply and toString.
 * Every other method acts the same for any kind. Static helpers turn strings and files into
 * FilePath values and encode a Packet as text. The three MIME checks, createDecoder,
 * replacementBehavior and supportsFormat, cover the same nine subtitle types and must change
 * together.
 */
package app.media;

import app.api.PlaylistCallback;

import app.api.ConfigManager;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.m0_2;

import bitmaps.BitmapPool;

import buffers.BufferFiles;

import bytes.ByteSequence;
import bytes.FilePath;
import bytes.TextBuffer;

import clock.Clock;

import codecs.CodecSelector;

import com.google.firebase.components.ComponentRegistrar;

import common.Preconditions;
import common.ResourceFactory;
import common.ThreadFactories;

import components.ComponentSpec;

import datasource.HttpSource;

import androidx.media3.common.Format;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.dvb.DvbParser;
import androidx.media3.extractor.text.pgs.PgsParser;
import androidx.media3.extractor.text.ssa.SsaParser;
import androidx.media3.extractor.text.subrip.SubripParser;
import androidx.media3.extractor.text.ttml.TtmlParser;
import androidx.media3.extractor.text.tx3g.Tx3gParser;
import androidx.media3.extractor.text.vobsub.VobsubParser;
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser;
import androidx.media3.extractor.text.webvtt.WebvttParser;

import encode.EncodeOptions;
import encode.ResourceEncoder;

import events.EventListener;


import functions.Transform;

import futures.ResolveFailure;
import futures.Resolver;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import handles.Handle;
import handles.HandleSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import media.TrackInfo;


import packets.Packet;
import packets.PacketCodec;

import pathing.PathCodec;

import payload.Payload;

import playback.PlaybackHooks;

import records.NamedRecord;

import resource.Resource;

import sessions.SessionCallback;
import sessions.SessionHandle;
import sessions.SessionSource;
import sessions.SessionSpec;


import startup.Initializable;


import subtitles.DecoderFactory;

import text.Strings;

import timing.StartupClock;




public class AppInitializer implements HandleSource, DecoderFactory, Initializable, ResourceFactory, Resolver,
        ExtractorOutput, EventListener, Transform, Clock, ResourceEncoder, SessionSource, CodecSelector, PlaybackHooks {
    public static AppInitializer instance;
    /**
     * Set once by a constructor. 16 makes apply build NamedRecords, and 17 names the object
     * IdentityFunction in toString.
     */
    public final int kind;

    public static FilePath fromString(String json) {
        // A null string fails here with NullPointerException, before anything is written.
        json.getClass();

        ByteSequence defaultBytes = PathCodec.DEFAULT;
        TextBuffer buffer = new TextBuffer();
        buffer.writeText(json);
        // The text goes into a TextBuffer, which PathCodec then parses into a path.
        return PathCodec.toPath(buffer, false);
    }

    public static FilePath fromFile(File dir) {
        String separator = FilePath.SEPARATOR;
        String p = dir.toString();
        // A null from toString fails here. Otherwise the path string is converted exactly as
        // fromString does it.
        p.getClass();

        return fromString(p);
    }

    public static String encodeEntry(Packet packet) {
        // Builds the entry in a fixed order: type; for types 5 and 6, the attachment count and
        // '-'; the namespace and ',' unless it is empty or '/'; the id when it is not negative;
        // then the data. Type 2 with namespace /chat, id 7 and data [x] gives 2/chat,7[x]. Type 5
        // with one attachment, namespace /, id -1 and data d gives 51-d.
        StringBuilder sb = new StringBuilder(packet.type + "");
        int type = packet.type;

        if (5 == type || 6 == type) {
            sb.append(packet.attachments);
            sb.append("-");
        }

        String str = packet.namespace;

        if (!(str == null || str.length() == 0 || "/".equals(packet.namespace))) {
            sb.append(packet.namespace);
            sb.append(",");
        }

        int id = packet.id;

        if(id >= 0)
            sb.append(id);

        Object obj = packet.data;
        if (obj != null)
            sb.append(obj);

        Logger logger = PacketCodec.logger;

        // The message string is only built when FINE logging is on.
        if (logger.isLoggable(Level.FINE))
            logger.fine("encoded " + packet + " as " + ((Object) sb));

        return sb.toString();
    }

    /**
     * Returns a new list in the registrar's order. Each named component is rebuilt with the same
     * fields, except that the sixth argument becomes a PlaylistCallback made from the name and the
     * original spec. Unnamed components are added unchanged.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();

        for (ComponentSpec component : (List<ComponentSpec>) (List) componentRegistrar.getComponents()) {
            String name = component.name;

            if (name != null) {
                component = new ComponentSpec(name, component.interfaces, component.dependencies,
                        component.instantiation, component.type,
                        new PlaylistCallback(name, component, 4), component.events);
            }
            arrayList.add(component);
        }

        return arrayList;
    }

    @Override
    public void endTracks() {}

    @Override
    public TrackOutput track(int i, int i2) {
        // Returns a fresh sink on each call, so every track requested is discarded.
        return new DiscardingTrackOutput();
    }

    @Override
    public void attach(m0_2 viewHolder) {

    }

    @Override
    public Object apply(Object obj) {
        // Kind 16 turns a two-element array of name and payload into a NamedRecord. Every other
        // kind returns the input unchanged.
        switch (kind) {
            case 16:
                Object[] values = (Object[]) obj;
                NamedRecord record;
                if (values.length == 2) {
                    record = new NamedRecord((String) values[0], (Payload) values[1]);
                } else {
                    // Any other length reports the actual size through Preconditions. If that call
                    // returns, the result is null.
                    Preconditions.failWithCount(values.length, "Array of size 2 expected but got ");
                    record = null;
                }
                return record;
            default:
                return obj;
        }
    }


    @Override
    public Object create() {
        // Thread names come from the pattern with a counter. Pools made here are shut down by
        // close.
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"));
    }

    @Override
    public void initialize() {
        // The outer lock lets only one thread get past the check at a time, and the inner lock
        // guards the flag. A later caller returns early, so the start time is written once.
        synchronized (StartupClock.LOCK) {
            synchronized (StartupClock.STATE_LOCK) {
                if (StartupClock.initialized) {
                    return;
                }
            }

            // Read outside the state lock but still inside the outer lock, so no other initializer
            // can pass the check in the meantime.
            long value = StartupClock.readTime();
            synchronized (StartupClock.STATE_LOCK) {
                SystemClock.elapsedRealtime();
                StartupClock.startTime = value;
                StartupClock.initialized = true;
            }
        }
    }

    @Override
    public void onTracksChanged(TrackInfo representation) {

    }

    /**
     * Valid indexes run from 0 to codecCount() minus one.
     */
    @Override
    public MediaCodecInfo codecInfoAt(int i) {
        return android.media.MediaCodecList.getCodecInfoAt(i);
    }

    /**
     * Expects the ExecutorService made by create. Shutdown lets submitted tasks finish but refuses
     * new ones.
     */
    @Override
    public void close(Object executor) {
        ((ExecutorService) ((Executor) executor)).shutdown();
    }

    @Override
    public void onStart() {}

    @Override
    public long getTime() {
        // Wall-clock milliseconds, which can jump if the device clock changes.
        return System.currentTimeMillis();
    }

    @Override
    public boolean isFeatureSupported(String name, String mime, MediaCodecInfo.CodecCapabilities caps) {
        // Only secure-playback on video/avc counts as supported. The capabilities are ignored.
        return "secure-playback".equals(name) && "video/avc".equals(mime);
    }

    @Override
    public Object resolve(ResolveFailure failure) {
        try {
            // Throws the failure itself; rethrow lets it escape without a throws clause, so this
            // method never returns normally.
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Handle createHandle(SessionSpec dataSource, SessionCallback provider) {
        return new SessionHandle(dataSource, provider);
    }

    @Override
    public void seekMap(SeekMap seekTable) {

    }

    @Override
    public void release() {

    }

    @Override
    public boolean isFeatureRequired(String name, MediaCodecInfo.CodecCapabilities caps) {
        return false;
    }

    @Override
    public SubtitleParser createDecoder(Format format) {
        // Picks a decoder by MIME type. The DVB, tx3g, SSA and vobsub decoders also receive the
        // format's initialization data.
        String str = format.sampleMimeType;

        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                    return new DvbParser(format.initializationData);
                case "application/pgs":
                    return new PgsParser();
                case "application/x-mp4-vtt":
                    return new Mp4WebvttParser();
                case "text/vtt":
                    return new WebvttParser();
                case "application/x-quicktime-tx3g":
                    return new Tx3gParser(format.initializationData);
                case "text/x-ssa":
                    return new SsaParser(format.initializationData);
                case "application/vobsub":
                    return new VobsubParser(format.initializationData);
                case "application/x-subrip":
                    return new SubripParser();
                case "application/ttml+xml":
                    return new TtmlParser();
            }
        }
        // A null or unlisted MIME type reaches Preconditions.fail, and null is returned if that
        // call returns.
        Preconditions.fail(Strings.concat("Unsupported MIME type: ", str));
        return null;
    }

    @Override
    public int encodeStrategy(EncodeOptions options) {
        return 1;
    }

    @Override
    public int replacementBehavior(Format format) {
        // Splits the same nine types into two groups, 2 and 1. A null or unknown type fails, and 0
        // is returned if the failure call returns.
        String str = format.sampleMimeType;

        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                case "application/x-quicktime-tx3g":
                case "application/vobsub":
                    return 2;
                case "text/vtt":
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
            }
        }

        Preconditions.fail(Strings.concat("Unsupported MIME type: ", str));
        return 0;
    }

    @Override
    public int codecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public Handle defaultHandle() {
        return new SessionHandle(SessionSpec.NONE, null);
    }

    @Override
    public boolean supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;

        // Objects.equals lets a null MIME type give false here, where the other two checks fail
        // instead.
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/vobsub") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
    }

    @Override
    public void reset() {

    }

    @Override
    public String toString() {
        // Only kind 17 gets a fixed name, which matches apply returning its input for that kind.
        switch (kind) {
            case 17:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    @Override
    public boolean encode(Object object, File file, EncodeOptions options) {
        // Writes the GIF's original encoded bytes instead of re-encoding frames. asReadOnlyBuffer
        // has its own position, so the write leaves the decoder's buffer unmoved.
        GifDrawable image = (GifDrawable) ((Resource) object).get();

        try {
            BufferFiles.writeToFile(image.getBuffer(), file);

            return true;
        } catch (IOException e) {
            // An I/O failure returns false and is logged only when the GifEncoder tag allows
            // warnings.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public void onDecodeComplete(BitmapPool pool, Bitmap bitmap) {

    }

    @Override
    public void clear() {

    }

    public AppInitializer(HttpSource httpDataSource) {
        // The data source is not kept; this constructor only sets kind 16.
        kind = 16;
    }

    public AppInitializer(int i) {
        this.kind = i;
    }

    // Throws the given throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
