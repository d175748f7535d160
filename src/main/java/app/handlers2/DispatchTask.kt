/*
 * Runs one of several unrelated jobs, chosen by the integer kind given at construction, and casts
 * target to whatever type that job needs. Kinds 0 to 16 step a progress bar on an activity and
 * repost themselves on that activity's handler. Kinds 17 and 18 push speed-test rates to the UI
 * and the listener. Kind 19 fans one event out to listeners, kind 20 drives one frame of an
 * auto-scroll, kind 21 makes a socket reconnect attempt, and kind 22 runs a deferred action. Any
 * other kind blocks draining a reference queue until its thread is interrupted.
 */
package app.handlers2

import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils

import java.lang.ref.ReferenceQueue
import java.text.DecimalFormat
import java.util.WeakHashMap

import lantevik.welmetro.activity.NetworkSpeedActivity
import lantevik.welmetro.activity.ui.MovieUiActivity
import lantevik.welmetro.activity.ui.OneUIActivity
import lantevik.welmetro.activity.ui.PlayBoxActivity
import lantevik.welmetro.activity.ui.RamadanActivity
import lantevik.welmetro.activity.ui.SportsActivity
import lantevik.welmetro.activity.ui.VUIActivity

import actions.DeferredAction
import references.ActiveResources
import events.SocketTask
import app.callback.CallbackHandler as SpeedListener
import observers.EventHolder
import references.TrackedReference
import scroll.ScrollerHost
import socket.ReconnectCallback
import socket.ReconnectTask
import socket.SocketManager
import speedtest.SpeedStats
import app.handlers.SpeedTestUiRunnable
import stream.SpeedTestHolder
import stream.StreamListener
import threading.EventLoop
import util.Checks
import viewutil.ViewHelper

/**
 * Callers must pair each kind with a target of the matching type; a mismatch throws
 * ClassCastException only when run executes, not at construction.
 */
class DispatchTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Each progress kind adds one to its counter, mirrors it onto the bar and reposts this
            // same runnable after 20 ms. It stops once the counter reaches 50, so a bar starting
            // at 0 fills in about 50 × 20 = 1000 ms. Removing this runnable from the handler's
            // callbacks stops it early.
            0 -> {
                val a: MovieUiActivity = (target as MovieUiCallback).activity
                if (a.firstProgress < 50) {
                    a.firstProgress += 1
                    a.firstProgressBar.progress = a.firstProgress
                    a.firstHandler.postDelayed(this, 20)
                }
            }
            1 -> {
                val a: MovieUiActivity = (target as MovieUiCallback).activity
                if (a.thirdProgress < 50) {
                    a.thirdProgress += 1
                    a.thirdProgressBar.progress = a.thirdProgress
                    a.thirdHandler.postDelayed(this, 20)
                }
            }
            // Kinds 2 and 4 both take a OneUISeriesCallback and drive the third and first bars of
            // the same activity, so one target can feed two tasks.
            2 -> {
                val a: OneUIActivity = (target as OneUISeriesCallback).activity
                if (a.thirdProgress < 50) {
                    a.thirdProgress += 1
                    a.thirdProgressBar.progress = a.thirdProgress
                    a.thirdHandler.postDelayed(this, 20)
                }
            }
            3 -> {
                val a: OneUIActivity = (target as OneUIMoviesCallback).activity
                if (a.secondProgress < 50) {
                    a.secondProgress += 1
                    a.secondProgressBar.progress = a.secondProgress
                    a.secondHandler.postDelayed(this, 20)
                }
            }
            4 -> {
                val a: OneUIActivity = (target as OneUISeriesCallback).activity
                if (a.firstProgress < 50) {
                    a.firstProgress += 1
                    a.firstProgressBar.progress = a.firstProgress
                    a.firstHandler.postDelayed(this, 20)
                }
            }
            5 -> {
                val a: PlayBoxActivity = (target as PlayBoxLoadCallback).activity
                if (a.firstProgress < 50) {
                    a.firstProgress += 1
                    a.firstProgressBar.progress = a.firstProgress
                    a.firstHandler.postDelayed(this, 20)
                }
            }
            6 -> {
                val a: PlayBoxActivity = (target as PlayBoxLoadCallback).activity
                if (a.thirdProgress < 50) {
                    a.thirdProgress += 1
                    a.thirdProgressBar.progress = a.thirdProgress
                    a.thirdHandler.postDelayed(this, 20)
                }
            }
            7 -> {
                // The target here is a RamadanLoadCallback, but its activity field is a
                // PlayBoxActivity, so this kind steps PlayBoxActivity's second bar.
                val a: PlayBoxActivity = (target as RamadanLoadCallback).activity
                if (a.secondProgress < 50) {
                    a.secondProgress += 1
                    a.secondProgressBar.progress = a.secondProgress
                    a.secondHandler.postDelayed(this, 20)
                }
            }
            8 -> {
                val a: RamadanActivity = (target as RamadanCallback).activity
                if (a.secondProgress < 50) {
                    a.secondProgress += 1
                    a.secondProgressBar.progress = a.secondProgress
                    a.secondHandler.postDelayed(this, 20)
                }
            }
            9 -> {
                val a: RamadanActivity = (target as RamadanUiCallback).activity
                if (a.firstProgress < 50) {
                    a.firstProgress += 1
                    a.firstProgressBar.progress = a.firstProgress
                    a.firstHandler.postDelayed(this, 20)
                }
            }
            10 -> {
                val a: RamadanActivity = (target as RamadanCallback).activity
                if (a.thirdProgress < 50) {
                    a.thirdProgress += 1
                    a.thirdProgressBar.progress = a.thirdProgress
                    a.thirdHandler.postDelayed(this, 20)
                }
            }
            11 -> {
                val a: SportsActivity = (target as SportsDataCallback).activity
                if (a.secondProgress < 50) {
                    a.secondProgress += 1
                    a.secondProgressBar.progress = a.secondProgress
                    a.secondHandler.postDelayed(this, 20)
                }
            }
            12 -> {
                val a: SportsActivity = (target as SportsLoginCallback).activity
                if (a.firstProgress < 50) {
                    a.firstProgress += 1
                    a.firstProgressBar.progress = a.firstProgress
                    a.firstHandler.postDelayed(this, 20)
                }
            }
            13 -> {
                val a: SportsActivity = (target as SportsDataCallback).activity
                if (a.thirdProgress < 50) {
                    a.thirdProgress += 1
                    a.thirdProgressBar.progress = a.thirdProgress
                    a.thirdHandler.postDelayed(this, 20)
                }
            }
            14 -> {
                val a: VUIActivity = (target as VUIToggleCallback).activity
                if (a.firstProgress < 50) {
                    a.firstProgress += 1
                    a.firstProgressBar.progress = a.firstProgress
                    a.firstHandler.postDelayed(this, 20)
                }
            }
            15 -> {
                val a: VUIActivity = (target as VUIToggleCallback).activity
                if (a.thirdProgress < 50) {
                    a.thirdProgress += 1
                    a.thirdProgressBar.progress = a.thirdProgress
                    a.thirdHandler.postDelayed(this, 20)
                }
            }
            16 -> {
                val a: VUIActivity = (target as VibeLoadCallback).activity
                if (a.secondProgress < 50) {
                    a.secondProgress += 1
                    a.secondProgressBar.progress = a.secondProgress
                    a.secondHandler.postDelayed(this, 20)
                }
            }
            // The rate is divided by 1E06, so a resultRate of 12,500,000 becomes 12.5. That value
            // is stored in downloadSpeed before the UI runnable is posted, so downloadSpeed is set
            // before the UI update runs.
            17 -> {
                val sample = target as StreamListener
                val holder = sample.source as SpeedTestHolder
                val s = holder.stats
                val listener = s.javaListener as SpeedListener
                val rate = SpeedStats.snapshot(s).resultRate.toDouble()
                val format: DecimalFormat = NetworkSpeedActivity.DECIMAL_FORMAT
                val mbps = rate / 1E06
                val activity = listener.target as NetworkSpeedActivity
                activity.downloadSpeed = mbps
                // Mode 0 tells SpeedTestUiRunnable that this is a final result. The UI part runs
                // on the main thread, but onSpeedUpdate below runs on the calling thread with a
                // fresh snapshot read again from the holder.
                activity.runOnUiThread(SpeedTestUiRunnable(listener, mbps, 0))
                val updated = holder.stats
                (updated.javaListener as SpeedListener).onSpeedUpdate(SpeedStats.snapshot(updated))
            }
            18 -> {
                val sample = target as StreamListener
                val holder = sample.source as SpeedTestHolder
                val s = holder.stats
                // Progress is reported only while current is below total. After the last chunk
                // this kind does nothing, so it cannot overwrite the final result from kind 17.
                if (s.current < s.total) {
                    val d = s.javaListener as SpeedListener
                    val rate = SpeedStats.snapshot(s).progressRate.toDouble()
                    val format: DecimalFormat = NetworkSpeedActivity.DECIMAL_FORMAT
                    (d.target as NetworkSpeedActivity).runOnUiThread(SpeedTestUiRunnable(d, rate / 1E06, 1))
                    val updated = holder.stats
                    (updated.javaListener as SpeedListener).onSpeedUpdate(SpeedStats.snapshot(updated))
                }

            }
            19 -> {
                val notifier = target as EventHolder
                // The event is read once, so every listener receives the same event object
                // together with its state.
                val e = notifier.currentEvent()
                for (listener in notifier.listeners) {
                    (listener as StreamListener).onEvent(e.state, e)
                }
            }
            20 -> {
                val scroller = target as ScrollerHost
                val v = scroller.touchTarget
                val scrollState = scroller.scrollState
                // Each run handles one animation frame. The frame loop continues only while
                // animating stays true, because the repost at the end is the only thing that
                // schedules the next frame.
                if (scroller.animating) {
                    // A reset restarts the ramp at the current animation time. A stopTime of -1
                    // means no stop has been requested, and seeding deltaTime with the same clock
                    // gives the first frame a base time to measure from.
                    if (scroller.needsReset) {
                        scroller.needsReset = false
                        val animClock = AnimationUtils.currentAnimationTimeMillis()
                        scrollState.startTime = animClock
                        scrollState.stopTime = -1
                        scrollState.deltaTime = animClock
                        scrollState.stopValue = 0.5f
                    }
                    // Because && binds tighter than ||, this ends the scroll either when a stop
                    // was requested and its rampDown period has fully passed, or whenever
                    // shouldAnimate returns false, whatever the timing.
                    if (scrollState.stopTime > 0 &&
                        AnimationUtils.currentAnimationTimeMillis() >
                        (scrollState.stopTime + scrollState.rampDown) ||
                        !scroller.shouldAnimate()
                    ) {
                        scroller.animating = false
                    } else {
                        // A single synthetic ACTION_CANCEL is sent so the view drops any touch
                        // gesture in progress before the list moves under the finger. The flag is
                        // cleared first so the cancel is sent only once, and the event is recycled
                        // straight after use.
                        if (scroller.needsCancel) {
                            scroller.needsCancel = false
                            val now = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent.obtain(
                                now, now, MotionEvent.ACTION_CANCEL,
                                /* x= */0f, /* y= */0f, /* metaState= */0
                            )
                            v.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }

                        // A deltaTime of 0 is treated as meaning the ramp was never started, so no
                        // elapsed time can be measured.
                        if (scrollState.deltaTime != 0L) {
                            val time = AnimationUtils.currentAnimationTimeMillis()
                            val animP = scrollState.valueAt(time)
                            val duration = time - scrollState.deltaTime
                            scrollState.deltaTime = time
                            // The factor 4p − 4p² equals 4p(1 − p). It is 1 at p = 0.5 and 0.75 at
                            // p = 0.25. With 16 ms elapsed, p = 0.5 and velocity 0.5, the delta is
                            // 16 × 1 × 0.5 = 8. The result is truncated to Int, so very small
                            // steps round down to 0.
                            val delta = (duration * ((animP * 4 + (-4 * animP * animP))) *
                                    scrollState.velocity).toInt()
                            scroller.listView.scrollListBy(delta)
                            val map: WeakHashMap<*, *> = ViewHelper.animatorMap
                            // Posting this runnable again on the next animation frame keeps the
                            // loop going until the stop condition above clears animating.
                            v.postOnAnimation(this)
                        } else {
                            // Reaching this branch reports a failure through Checks.fail instead
                            // of scrolling, and the task is not reposted.
                            Checks.fail(
                                "Cannot compute scroll delta before " +
                                        "calling start()"
                            )
                        }
                    }
                }
            }
            21 -> {
                // The reconnect task wraps the socket manager as its own target, so two casts are
                // needed to reach it.
                val socket = (target as ReconnectTask).target as SocketManager
                // skipReconnect is checked again after emit, so if it becomes set during the emit,
                // no reconnect task is posted.
                if (!socket.skipReconnect) {
                    SocketManager.logger.fine("attempting reconnect")
                    socket.emit("reconnect_attempt", socket.backoff.attempts)
                    if (!socket.skipReconnect) {
                        // The callback is built with this runnable, and the socket task is queued
                        // on the event loop rather than run inline.
                        val callback = ReconnectCallback(this, 1)
                        EventLoop.post(SocketTask(1, socket, callback))
                    }
                }
            }
            22 -> {
                (target as DeferredAction).execute()
            }
            else -> {
                // This branch exits only when its thread is interrupted. remove() blocks until a
                // tracked reference is enqueued, and each one is handed to onReferenceCleared. The
                // thread running this kind is therefore occupied until it is interrupted.
                val cm = target as ActiveResources
                while (true) {
                    try {
                        while (true) {
                            cm.onReferenceCleared(
                                (cm.referenceQueue as ReferenceQueue<*>).remove() as TrackedReference
                            )
                        }
                    } catch (e: InterruptedException) {
                        // The interrupt flag is restored, because catching InterruptedException
                        // clears it, and then draining stops.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
        }
    }
}
