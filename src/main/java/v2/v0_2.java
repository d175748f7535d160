/*
 * media3's ProgressiveMediaSource under its short name. Its constructor is private in media3, so
 * this one has ProgressiveMediaSource.Factory make the source from the same arguments and wraps
 * it.
 */
package v2;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.WrappingMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.exoplayer.util.ReleasableExecutor;

import com.google.common.base.Supplier;

/**
 * A media3 progressive source wrapped in WrappingMediaSource, which hands preparation and media
 * periods to the single child source that create builds. The class adds nothing beyond building
 * that child.
 */
public class v0_2 extends WrappingMediaSource {
    public v0_2(MediaItem mediaItem, DataSource.Factory dataSourceFactory,
            ProgressiveMediaExtractor.Factory extractorFactory, DrmSessionManager drmSessionManager,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes,
            Supplier<ReleasableExecutor> downloadExecutorSupplier) {
        // create runs inside the super call because the wrapped source must exist when
        // WrappingMediaSource's constructor receives it. It is static because instance members
        // can't be used before super returns.
        super(create(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager,
                loadErrorHandlingPolicy, continueLoadingCheckIntervalBytes, downloadExecutorSupplier));
    }

    private static ProgressiveMediaSource create(MediaItem mediaItem, DataSource.Factory dataSourceFactory,
            ProgressiveMediaExtractor.Factory extractorFactory, DrmSessionManager drmSessionManager,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes,
            Supplier<ReleasableExecutor> downloadExecutorSupplier) {
        // The DRM argument is a lambda that ignores the item and returns the one manager passed
        // in. Every media item the factory serves therefore shares that manager. The check
        // interval goes to the factory unchanged.
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory,
                extractorFactory, item -> drmSessionManager, loadErrorHandlingPolicy,
                continueLoadingCheckIntervalBytes);
        // With a null supplier the factory keeps its own default download executor. Only a
        // supplier that is given replaces it.
        if (downloadExecutorSupplier != null) {
            factory.setDownloadExecutor(downloadExecutorSupplier);
        }
        return factory.createMediaSource(mediaItem);
    }
}
