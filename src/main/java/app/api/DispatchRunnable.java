/*
 * Runs one of many small deferred actions, chosen by opcode, and casts target and argument to the
 * types that opcode expects. A wrong pairing fails with ClassCastException only when run, not when
 * built. Instances are posted to a thread, as ActivityActions does with opcode 0, the Activity and
 * the UpdateInfo. The cases show update results, fan results out to listeners, signal completion,
 * complete tasks and futures, replace a surface, apply player playback and format updates, and
 * forward media metrics events.
 */
package app.api;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.Surface;
import android.widget.Toast;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import androidx.nemosofts.material.Toasty;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;
import com.homeplayer.pro.R;

import f2.l1_2;
import f2.p0_2;
import f2.p1;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import w1.d1_2;

import app.config.AsyncTaskBase;

public final class DispatchRunnable implements Runnable
{
	/**
	 * Values 0 to 28 have their own cases; any other value runs the default branch, which expects
	 * an h2.r_2 target and a Format argument.
	 */
	public final int opcode;
	public final Object target;
	public final Object argument;
	private DecoderReuseEvaluation details;

	/**
	 * Always builds an opcode-17 task, which hands listenableFuture to future.k when run; the int
	 * argument is not kept.
	 */
	public DispatchRunnable(com.google.common.util.concurrent.e0_2 future, int i, ListenableFuture listenableFuture)
	{
		this.opcode = 17;
		this.target = future;
		this.argument = listenableFuture;
	}

	@Override
	public final void run()
	{
		Object obj = this.target;
		Object obj2 = this.argument;
		switch (this.opcode)
		{
			case 0:
				Activity activity = (Activity) obj;
				UpdateInfo update = (UpdateInfo) obj2;
				// Nothing is shown once the Activity is finishing; a null update means the check
				// failed and gives the failure toast.
				if (!activity.isFinishing()) {
					if (update == null) {
						Toast.makeText(activity, R.string.update_check_failed, 0).show();
						return;
					}

					// A duration of 0 is Toast.LENGTH_SHORT. Only an available update with
					// versionCode above 13 and a non-empty apkUrl reaches the dialog, the same
					// test LauncherUpdateCheck uses; versionCode 13, for example, gives the
					// up-to-date toast.
					if (!update.updateStatus || update.versionCode <= 13 || update.apkUrl.isEmpty()) {
						Toast.makeText(activity, R.string.update_latest, 0).show();
						return;
					}

					UpdateManager.showUpdateDialog(activity, update, null);
				}
				return;
			case 1:
				((RequestHandler) obj).handle((RequestResult) obj2);
				return;
			case 2:
				Set listeners = (LinkedHashSet) obj;
				ResultCallback resultCallback = (ResultCallback) obj2;
				for (ApiListener next : (Set<ApiListener>) listeners)
				{
					// Each listener gets its own try, so one that throws does not stop delivery to
					// the rest; the exception is dropped.
					try
					{
						resultCallback.deliver(next);
					}
					catch (Exception exception)
					{
					}
				}
				return;
			case 3:
				Toasty.c((Activity) obj, (Dialog) obj2);
				return;
			case 4:
				Runnable runnable = (Runnable) obj;
				androidx.room.c0_2 completion = (androidx.room.c0_2) obj2;
				// completion.b() runs in finally, so it is called even when the runnable throws,
				// and the exception still propagates.
				try
				{
					runnable.run();
					return;
				}
				finally
				{
					completion.b();
				}
			case 5:
				// WorkerWrapper cancels the worker's future when its own result future is cancelled,
				// through a listener it adds itself; that result future is not public, so no call here.
				return;
			case 6:
				for (Object listener : (List) obj) {
					((ConstraintListener) listener).onConstraintChanged(((ConstraintTracker) obj2).getState());
				}
				return;
			case 7:
				// WorkForegroundRunnable hands the worker's foreground info on through a listener it
				// adds itself; the worker it needs is not public, so no call here.
				return;
			case 8:
				o4.t_2 dispatcher = (o4.t_2) obj;
				VideoSize videoSize = (VideoSize) obj2;
				((b3.j0_2) dispatcher.u).onVideoSizeChanged(videoSize);
				return;
			case 9:
				o4.t_2 dispatcher2 = (o4.t_2) obj;
				DecoderCounters counters = (DecoderCounters) obj2;
				b3.j0_2 videoListener = (b3.j0_2) dispatcher2.u;
				String str = z1.f0_2.a_4;
				videoListener.onVideoEnabled(counters);
				return;
			case 10:
				o4.t_2 dispatcher3 = (o4.t_2) obj;
				VideoSize videoSize2 = (VideoSize) obj2;
				b3.j0_2 videoListener2 = (b3.j0_2) dispatcher3.u;
				String str2 = z1.f0_2.a_4;
				// The player's listener stores the size and reports it to the player's listeners.
				videoListener2.onVideoSizeChanged(videoSize2);
				return;
			case 11:
				o4.t_2 dispatcher4 = (o4.t_2) obj;
				DecoderCounters stats = (DecoderCounters) obj2;
				DecoderCounters lockedStats = (DecoderCounters) obj2;
				synchronized (lockedStats) {  }
				b3.j0_2 videoListener3 = (b3.j0_2) dispatcher4.u;
				String str3 = z1.f0_2.a_4;
				// The player's listener reports the stats and clears the video format that case 12
				// sets.
				videoListener3.onVideoDisabled(lockedStats);
				return;
			case 12:
				o4.t_2 dispatcher5 = (o4.t_2) obj;
				Format format = (Format) obj2;
				b3.j0_2 videoListener4 = (b3.j0_2) dispatcher5.u;
				String str4 = z1.f0_2.a_4;
				// The player's listener stores the format and reports it; case 11 later clears it.
				videoListener4.onVideoInputFormatChanged(format, this.details);
				return;
			case 13:
				((ba.h_2) obj).a((Intent) obj2);
				return;
			case 14:
				FirebaseMessaging messaging = (FirebaseMessaging) obj;
				TaskCompletionSource task = (TaskCompletionSource) obj2;
				// Cases 14 and 15 complete the task with the value from a(), or with the thrown
				// exception, so a waiter always gets an outcome.
				try
				{
					task.setResult(messaging.a());
					return;
				}
				catch (Exception exception)
				{
					task.setException(exception);
					return;
				}
			case 15:
				ba.m_2 source = (ba.m_2) obj;
				TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
				try
				{
					taskCompletionSource.setResult(source.a());
					return;
				}
				catch (Exception exception2)
				{
					taskCompletionSource.setException(exception2);
					return;
				}
			case 16:
				c3.l_2 surfaceOwner = (c3.l_2) obj;
				SurfaceTexture surfaceTexture = (SurfaceTexture) obj2;
				SurfaceTexture oldTexture = surfaceOwner.y;
				Surface oldSurface = surfaceOwner.z;
				// The new Surface is stored and given to every listener before the old texture and
				// surface are released, so no listener is still on the old pair when it is freed;
				// an old value that is null is skipped.
				Surface newSurface = new Surface(surfaceTexture);
				surfaceOwner.y = surfaceTexture;
				surfaceOwner.z = newSurface;

				for (SphericalGLSurfaceView.VideoSurfaceListener listener : (CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) surfaceOwner.s) {
					listener.onVideoSurfaceCreated(newSurface);
				}
				if (oldTexture != null) {
					oldTexture.release();
				}
				if (oldSurface != null) {
					oldSurface.release();
				}
				return;
			case 17:
				com.google.common.util.concurrent.e0_2 settable = (com.google.common.util.concurrent.e0_2) obj;
				ListenableFuture future = (ListenableFuture) obj2;
				settable.k(future);
				return;
			case 18:
				com.google.common.util.concurrent.e0_2 settable2 = (com.google.common.util.concurrent.e0_2) obj;
				h8.g0 value = (h8.g0) obj2;
				settable2.h(value);
				return;
			case 19:
				AsyncTaskBase baseAsyncTaskActivity = (AsyncTaskBase) obj;
				baseAsyncTaskActivity.k(obj2);
				return;
			case 20:
				androidx.activity.ComponentActivity lifecycleOwner = (androidx.fragment.app.FragmentActivity) obj;
				androidx.activity.OnBackPressedDispatcher observerTarget = (androidx.activity.OnBackPressedDispatcher) obj2;
				// Registers a new e.c_2, built from the observer target and the owner, with the
				// owner's Lifecycle.
				lifecycleOwner.getLifecycle().addObserver(new e.c_2(0, observerTarget, lifecycleOwner));
				return;
			case 21:
				f2.j0_2 playerImpl = (f2.j0_2) obj;
				p0_2 playbackUpdate = (p0_2) obj2;

				// K drops by the update's b, and the playback info is applied only when K reaches
				// 0; if e is set, c is kept in L and M is raised until then.
				playerImpl.K -= playbackUpdate.b;
				if (playbackUpdate.e) {
					playerImpl.L = playbackUpdate.c;
					playerImpl.M = true;
				}
				if (playerImpl.K == 0) {
					d1_2 newTimeline = ((l1_2) playbackUpdate.f).a;
					d1_2 oldTimeline = playerImpl.t0.a;
					// When p() is false for the old timeline but true for the new one, u0 and v0
					// are reset to -1 and 0.
					if (!oldTimeline.p() && newTimeline.p()) {
						playerImpl.u0 = -1;
						playerImpl.v0 = 0L;
					}
					if (!newTimeline.p()) {
						List newTimelines = Arrays.asList(((p1) newTimeline).k);
						boolean sizesMatch = newTimelines.size() == playerImpl.q.size();
						// The new timeline's k array must line up with q by index, since entry i
						// of q receives element i; a.a_2.u is given whether the sizes match.
						a.a_2.u(sizesMatch);
						for (int i = 0; i < newTimelines.size(); i++) {
							((f2.f0_2) playerImpl.q.get(i)).c = (d1_2) newTimelines.get(i);
						}
					}
					// This value equals Long.MIN_VALUE + 1; it and windowIndex -1 reach y1
					// unchanged unless M is set and the period or window has changed.
					long periodPositionUs = -9223372036854775807L;
					int windowIndex = -1;
					boolean hasLastAccessingMediaPeriodChanged = false;
					if (playerImpl.M) {
						boolean bothEmpty = ((l1_2) playbackUpdate.f).a.p() && playerImpl.t0.a.p();
						boolean sameMediaPeriod = ((l1_2) playbackUpdate.f).b.equals(playerImpl.t0.b);
						boolean sameTimelineWindow = ((l1_2) playbackUpdate.f).d == playerImpl.t0.s;
						// Counts as changed unless both timelines give p() true, or both the
						// period id and d match. The position is then d, plus the period's e when
						// the new timeline is not p() and b.b() is false; d 5000 and e 2000, for
						// example, give 7000.
						hasLastAccessingMediaPeriodChanged = !(bothEmpty || (sameMediaPeriod && sameTimelineWindow));
						if (hasLastAccessingMediaPeriodChanged) {
							windowIndex = playerImpl.n0();
							if (newTimeline.p() || ((l1_2) playbackUpdate.f).b.b()) {
								l1_2 playbackInfo = (l1_2) playbackUpdate.f;
								periodPositionUs = playbackInfo.d;
							} else {
								l1_2 playbackInfo2 = (l1_2) playbackUpdate.f;
								v2.b0_2 mediaPeriodId = playbackInfo2.b;
								newTimeline.g(mediaPeriodId.a, playerImpl.p);
								periodPositionUs = playbackInfo2.d + playerImpl.p.e;
							}
						}
					}
					// M is cleared before y1, so the next batch must set it again through e.
					playerImpl.M = false;
					playerImpl.y1((l1_2) playbackUpdate.f, 1, hasLastAccessingMediaPeriodChanged, playerImpl.L, periodPositionUs, windowIndex, false);
				}
				return;
			case 22:
				// Cases 9 and 28 pass the counters to the video or audio listener.
				JobService jobService = (JobInfoSchedulerService) obj;
				JobParameters jobParameters = (JobParameters) obj2;
				// Passing false tells JobScheduler the job is done and should not be rescheduled.
				jobService.jobFinished(jobParameters, false);
				return;
			case 23:
				g2.j_2 metricsListener = (g2.j_2) obj;
				TrackChangeEvent trackChangeEvent = (TrackChangeEvent) obj2;
				// Cases 23 to 27 each forward one media metrics event to the matching report
				// method on d.
				metricsListener.d.reportTrackChangeEvent(trackChangeEvent);
				return;
			case 24:
				g2.j_2 metricsListener2 = (g2.j_2) obj;
				NetworkEvent networkEvent = (NetworkEvent) obj2;
				metricsListener2.d.reportNetworkEvent(networkEvent);
				return;
			case 25:
				g2.j_2 metricsListener3 = (g2.j_2) obj;
				PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) obj2;
				metricsListener3.d.reportPlaybackErrorEvent(playbackErrorEvent);
				return;
			case 26:
				g2.j_2 metricsListener4 = (g2.j_2) obj;
				PlaybackMetrics playbackMetrics = (PlaybackMetrics) obj2;
				metricsListener4.d.reportPlaybackMetrics(playbackMetrics);
				return;
			case 27:
				g2.j_2 metricsListener5 = (g2.j_2) obj;
				PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) obj2;
				metricsListener5.d.reportPlaybackStateEvent(playbackStateEvent);
				return;
			case 28:
				h2.r_2 audioDispatcher = (h2.r_2) obj;
				DecoderCounters counters2 = (DecoderCounters) obj2;
				h2.s_2 audioListener = audioDispatcher.b;
				String str5 = z1.f0_2.a_4;
				audioListener.onAudioEnabled(counters2);
				return;
			default:
				h2.r_2 audioDispatcher2 = (h2.r_2) obj;
				Format format2 = (Format) obj2;
				h2.s_2 audioListener2 = audioDispatcher2.b;
				String str6 = z1.f0_2.a_4;
				// Matches case 12 for the audio format.
				audioListener2.onAudioInputFormatChanged(format2, this.details);
				return;
		}
	}

	public DispatchRunnable(int opcode, Object target, Object argument)
	{
		this.opcode = opcode;
		this.target = target;
		this.argument = argument;
	}

	/**
	 * Stores target and the format argument under the given opcode.
	 */
	public DispatchRunnable(Object target, Format argument, DecoderReuseEvaluation details, int opcode)
	{
		this.opcode = opcode;
		this.details = details;
		this.target = target;
		this.argument = argument;
	}
}
