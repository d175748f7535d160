/*
 * Serves two separate callbacks through five untyped fields, and each method casts them to its own
 * types. apply takes a parsed response's items and builds a chain of stream stages from them. The
 * chain runs through a repository mapper, a TypeFilter, the supplied mapper, loader and filter,
 * and then a completion hook. It is then buffered, shared and paired with a loader for the same
 * cacheDb path. onUpdateChecked passes the update result to a task that runs on the UI thread.
 */
package app.api;

import android.os.Handler;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import lantevik.welmetro.activity.LauncherActivity;

import app.handlers.LauncherTask;

public class StreamPipeline implements UpdateCheckListener, rxfunctions.StreamFunction {
    public final Object owner;
    public final Serializable cacheDb;
    public final Object cleanDb;
    public final Object errorObs;
    public final Object categoryToggles;

    @Override
    public Object apply(Object parsedResponse) {
        repository.StreamRepository self = (repository.StreamRepository) this.owner;
        String cacheDbPath = (String) this.cacheDb;
        repository.StreamMapper cleanDb = (repository.StreamMapper) this.cleanDb;
        repository.StreamLoader errorObs = (repository.StreamLoader) this.errorObs;
        repository.StreamFilter categoryToggles = (repository.StreamFilter) this.categoryToggles;
        proto.StreamResponse response = (proto.StreamResponse) parsedResponse;

        // getClass null-checks the repository, and requireNonNull rejects a null item list with
        // "source is null" before any stage is built.
        self.getClass();
        com.google.protobuf.x_2 apiVal = response.getItems();

        int bufferSize = streambase.StreamDefaults.BUFFER_SIZE;
        checks.ArgumentChecks.requireNonNull(apiVal, "source is null");
        streamops.IterableStream flushNode = new streamops.IterableStream(apiVal, 2);

        repository.StreamMapper deleteStep = new repository.StreamMapper(self, 2);

        // Each stage wraps the one before it, so the order of construction is the order of the
        // chain: items, repository mapper, then a TypeFilter built from the cacheDb path.
        streamops.MappedStream insertBatch = new streamops.MappedStream(flushNode, deleteStep, 0);

        EventTrigger navEvent = new EventTrigger(cacheDbPath);
        streamops.MappedStream step1 = new streamops.MappedStream(insertBatch, navEvent, 0);

        // The mapper, loader and filter given to the constructor are chained in that order.
        streamops.BufferedStream step2 = step1.then(cleanDb).then(errorObs).then(categoryToggles);

        actions.ActionLambda onCompleteAction = new actions.ActionLambda(9);

        streamops.MappedStream step3 = new streamops.MappedStream(step2);
        adapters.FunctionAdapter completionHook = new adapters.FunctionAdapter(onCompleteAction);

        streamops.MappedStream step4 = new streamops.MappedStream(step3, completionHook, 1);

        int bufSize = streambase.StreamDefaults.BUFFER_SIZE;
        // The buffer size is checked to be positive before the buffered stage is built.
        checks.ArgumentChecks.requirePositive(bufSize, "bufferSize");
        streamops.BufferedStream buffered = new streamops.BufferedStream(step4, bufSize);

        streamops.SharedStream asLiveData = new streamops.SharedStream(buffered);

        repository.StreamLoader streamFromSource = new repository.StreamLoader(self, cacheDbPath, 0);
        // apply returns the pair of the shared stream and a StreamLoader for the same cacheDb
        // path, not the shared stream alone.
        streamfallback.FallbackStream retryOrFallback = new streamfallback.FallbackStream(asLiveData, streamFromSource, 0);

        return retryOrFallback;
    }

    /**
     * Parameter names differ from field names. An instance works only with the method whose casts
     * match the arguments it was given.
     */
    public StreamPipeline(Object owner, Serializable status, Object parsedUpdate, Object installer, Object downloader) {
        this.owner = owner;
        this.cacheDb = status;
        this.cleanDb = parsedUpdate;
        this.errorObs = installer;
        this.categoryToggles = downloader;
    }

    @Override
    public void onUpdateChecked(UpdateInfo parsedUpdate) {
        LauncherActivity activity = (LauncherActivity) this.owner;
        AtomicBoolean dialogShown = (AtomicBoolean) this.cacheDb;
        Handler mainHandler = (Handler) this.cleanDb;
        MultiTaskRunnable2 timerWrap = (MultiTaskRunnable2) this.errorObs;
        LauncherTask onPass = (LauncherTask) this.categoryToggles;

        // kick back to main thread
        activity.runOnUiThread(new LauncherUpdateCheck(dialogShown, mainHandler, timerWrap, activity, parsedUpdate, onPass));
    }
}
