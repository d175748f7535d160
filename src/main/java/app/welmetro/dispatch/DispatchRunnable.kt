/*
 * Bundles many small deferred actions into one Runnable. Each instance holds a target object and
 * an integer kind, and run() casts the target to the type that kind expects and performs one step
 * on it. Most cases are single calls. A few carry logic of their own: a countdown tick guarded by
 * the task's monitor, logging the outcome of a telemetry export, and starting the next queued
 * download over HTTP. Cases bound to an activity check isFinishing first, so nothing runs against
 * a closing screen.
 */
package app.welmetro.dispatch

import android.os.HandlerThread
import android.util.Log
import androidx.media3.ui.PlayerView
import androidx.nemosofts.material.Toasty
import animation.AnimationHelper
import cache.CacheDownloader
import app.callback.CallbackHandler
import com.google.android.material.carousel.CarouselLayoutManager
import com.homeplayer.pro.R
import countdown.CountdownTask
import app.nav.DialogHelper
import app.handlers.ActivityHolder
import app.handlers.ContentLoadTask
import app.handlers.FilterHolder
import app.handlers.ScreenHolder
import httpclient.HttpClient
import httpclient.HttpClientBuilder
import httputil.Timeouts
import network.NetworkCall
import otel.TelemetryExporter
import playback.PlaybackHelper
import playerui.MediaPlayerState
import player.PlayerController
import progress.ProgressController
import request.Request
import request.RequestBuilder
import results.ResultCallback
import tags.TagBuilder
import telemetry.ExportResult
import toggle.ToggleState
import views.Refresher
import views.SelectionState
import views.ViewController
import java.util.concurrent.TimeUnit
import lantevik.welmetro.activity.AddPlaylistActivity
import lantevik.welmetro.activity.DetailsMovieActivity
import lantevik.welmetro.activity.DownloadService
import lantevik.welmetro.activity.EPGOneActivity
import lantevik.welmetro.activity.ExoPlayerActivity
import lantevik.welmetro.activity.ExoPlayerLiveActivity
import lantevik.welmetro.activity.FilterActivity
import lantevik.welmetro.activity.FilterPlaylistActivity
import lantevik.welmetro.activity.LocalStorageActivity
import lantevik.welmetro.activity.MultipleScreenActivity

/**
 * The kind picks the branch in run() and fixes the type target must have, because every branch
 * casts without checking. A mismatch throws ClassCastException. Any kind not listed, including
 * values above 28, falls to the last branch and needs a ScreenHolder.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * Fixes the kind at 5, so run() logs the given export result.
     */
    constructor(result: ExportResult, exporter: TelemetryExporter) : this(result, 5)

    override fun run() {
        when (kind) {
            0 -> {
                val listener = target as CategorySelectListener
                // The handled flag makes delivery one-shot. If this runnable is posted twice, the
                // second run neither calls the callback again nor touches the parent's pending
                // list.
                if (!listener.handled) {
                    listener.callback?.onResult(listener.value)
                    // Removing the listener from the parent's pendingListeners after the callback
                    // gets it out of the set still waiting for a result.
                    listener.parent.pendingListeners.remove(listener)
                    listener.handled = true
                }
            }
            1 -> (target as DetailCallback).complete(null)
            2 -> (target as ProgressController).setProgress(0.0f)
            3 -> (target as CacheDownloader).download()
            4 -> executeTick(target as CountdownTask)
            5 -> logExportResponse(target as ExportResult)
            6 -> (target as PlayerController).setActive(false)
            7 -> (target as MediaPlayerState).sync()
            8 -> (target as PlayerView).invalidate()
            9 -> PlaybackHelper.update(target as PlaybackHelper)
            10 -> (target as CarouselLayoutManager).run { setCarouselAlignment(carouselAlignment) }
            11 -> toggleStateTransition(target as ToggleState)
            12 -> AnimationHelper.start(target as AnimationHelper)
            13 -> (target as HandlerThread).quit()
            14 -> (target as ViewController).reset()
            15 -> (target as SelectionState).selectedIndex = -1
            16 -> (target as Refresher).refresh()
            17 -> invalidPickerToast(target as AddPlaylistActivity)
            18 -> (target as DetailsMovieActivity).loadDetails()
            19 -> startDownload(target as DownloadService)
            20 -> (target as EPGOneActivity).loadEpg()
            21 -> {
                val act = (target as ActivityHolder).activity as ExoPlayerActivity
                // A finishing activity is skipped, so a delayed retry never restarts playback on a
                // screen that is closing.
                if (!act.isFinishing) {
                    act.retryPlayback()
                }
            }
            22 -> {
                val act = (target as ActivityHolder).activity as ExoPlayerLiveActivity
                if (!act.isFinishing) {
                    act.loadChannel()
                }
            }
            23 -> {
                val act = target as FilterActivity
                ContentLoadTask(act, 1, CallbackHandler(act, 11)).execute()
            }
            24 -> {
                val act = (target as FilterHolder).owner as FilterActivity
                // The flag is set before applyFilter runs, so the filter pass already sees the
                // activity marked as filtered.
                act.filtered = true
                act.applyFilter()
            }
            25 -> {
                val act = (target as FilterHolder).owner as FilterPlaylistActivity
                act.playlistFiltered = true
                act.applyPlaylistFilter()
            }
            26 -> {
                val act = target as LocalStorageActivity
                if (!act.isFinishing) {
                    DialogHelper.showEmptyDialog(act)
                }
            }
            27 -> {
                val act = (target as ScreenHolder).screen
                // The three ScreenHolder branches differ only in which player they retry: kind 27
                // retries player one, 28 retries player two, and any other unlisted kind retries
                // player three.
                if (!act.isFinishing) {
                    act.retryPlayerOne(act.playerOne)
                }
            }
            28 -> {
                val act = (target as ScreenHolder).screen
                if (!act.isFinishing) {
                    act.retryPlayerTwo(act.playerTwo)
                }
            }
            else -> {
                val act = (target as ScreenHolder).screen
                if (!act.isFinishing) {
                    act.retryPlayerThree(act.playerThree)
                }
            }
        }
    }

    private fun executeTick(task: CountdownTask) {
        // The check, the decrement and the completion all happen under the task's monitor, so
        // concurrent ticks or a cancel cannot interleave between them.
        synchronized(task.monitor) {
            if (task.cancelled) {
                return
            }

            // Counts down by one per tick. If remaining was 1 it becomes 0 and the task completes.
            // If it was already 0 it becomes -1 and the task fails with IllegalStateException.
            // Values above 1 just decrease.
            if (--task.remaining <= 0) {
                if (task.remaining < 0) {
                    task.fail(IllegalStateException())
                } else {
                    task.complete()
                }
            }
        }
    }

    private fun logExportResponse(result: ExportResult) {
        if (result.isSuccess()) {
            Log.d("OneSignalOtel", "OTEL export response received: success")
        } else {
            // The failure is read under result.lock, so the value comes from a consistent moment
            // even if another thread writes it.
            val error = synchronized(result.lock) { result.failure }
            // A null failure logs as "unknown". Otherwise the text comes from describeGrpcError.
            val message = error?.let { describeGrpcError(it) } ?: "unknown"
            Log.e("OneSignalOtel", "OTEL export response received: failed - $message", error)
        }
    }

    // Reads the HTTP response of a failed export by reflection; falls back to the exception message.
    private fun describeGrpcError(throwable: Throwable): String {
        return try {
            // Only an exception whose class name ends in the HTTP export nested class is inspected
            // further. Any other throwable just yields its message.
            if (throwable.javaClass.name.endsWith("FailedExportException\$HttpExportException")) {
                val response = throwable.javaClass.getMethod("getResponse").invoke(throwable)
                val body = buildString {
                    if (response != null) {
                        // The response is probed by reflection for status code, status message and
                        // raw body. Any missing method or failed invoke lands in the catch below
                        // and falls back to the exception message.
                        val statusCode = response.javaClass.getMethod("statusCode").invoke(response)
                        val statusMessage = response.javaClass.getMethod("statusMessage").invoke(response)
                        val responseBody = response.javaClass.getMethod("responseBody")
                            .invoke(response) as? ByteArray
                        append("status=").append(statusCode)
                        append(" message=").append(statusMessage)
                        // The body is appended only when it is non-null and non-blank after UTF-8
                        // decoding. For example, a response with status 400, message "Bad Request"
                        // and body "{}" reads "status=400 message=Bad Request body={}".
                        responseBody?.toString(Charsets.UTF_8)?.takeUnless { it.isBlank() }?.let {
                            append(" body=").append(it)
                        }
                    } else {
                        append(throwable.message ?: "unknown")
                    }
                }
                body
            } else {
                throwable.message ?: "unknown"
            }
        } catch (_: Throwable) {
            throwable.message ?: "unknown"
        }
    }

    private fun toggleStateTransition(state: ToggleState) {
        val set = state.active
        // Active stays true only when it was true and the state is not blocked. In every other
        // case it becomes false, so this step can switch the state off but never on.
        val apply = set && !state.blocked
        state.active = apply
    }

    private fun invalidPickerToast(act: AddPlaylistActivity) {
        Toasty.makeText(act, act.getString(R.string.err_file_invalid), 0)
    }

    // Takes the first queued download and enqueues its request.
    private fun startDownload(service: DownloadService) {
        // Clears the stop request before building the client, so a download started now is not
        // stopped by a request left over from earlier.
        service.stopRequested = false
        service.client = HttpClient(HttpClientBuilder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(3, TimeUnit.MINUTES)
            writeTimeout = Timeouts.durationMillis(3, TimeUnit.MINUTES)
            callTimeout = Timeouts.durationMillis(0, TimeUnit.MILLISECONDS)
            retryOnConnectionFailure = true
        })

        // The pending queues are read while holding the service's monitor. A request is built only
        // when all four lists are non-empty and the first item is non-null. Otherwise the block
        // yields null and the method returns without a network call.
        val task = synchronized(service) {
            if (DownloadService.pendingItems.isNotEmpty())
                if (DownloadService.pendingPaths.isNotEmpty())
                    if (DownloadService.pendingNames.isNotEmpty())
                        if (DownloadService.pendingUrls.isNotEmpty()) {
                            // Index 0 of each list is taken together as one download: item, source
                            // address, display name and target path. The item's key becomes the
                            // request tag.
                            val item = DownloadService.pendingItems[0]
                            if (item != null) {
                                val serverMain = DownloadService.pendingUrls[0]
                                val streamName = DownloadService.pendingNames[0]
                                val path = DownloadService.pendingPaths[0]
                                RequestBuilder(0).apply {
                                    this.item = item
                                    address = serverMain
                                    name = streamName
                                    this.path = path
                                    tag = item.key
                                }
                            } else null
                        } else null
                    else null
                else null
            else null
        } ?: return

        val builder = RequestBuilder()
        builder.url(task.address as String)
        // Asking for identity encoding tells the server not to compress the response, so the bytes
        // received are the stored file itself.
        builder.header("Accept-Encoding", "identity")
        builder.get()
        builder.tag = (builder.tag as TagBuilder).withTag(Any::class, "c_tag")

        val client = service.client
        val call = NetworkCall(client, Request(builder), false)
        // The call is stored on the service before it is enqueued, so the service already holds a
        // reference to the in-flight call when the callback fires.
        service.call = call
        call.enqueue(ResultCallback(19, service, task, false))
    }
}
