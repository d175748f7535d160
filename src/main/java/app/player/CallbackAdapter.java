/*
 * One adapter class stands in for many callback interfaces. Each instance holds a target object
 * and an int kind, and every callback casts target to the type it expects; where several uses
 * share a method, it switches on kind to pick the behaviour. The creator must pair kind with a
 * target of the matching type, or the cast throws ClassCastException when the callback fires.
 * Methods without a switch ignore kind. The adapter only forwards to its targets (activities,
 * players, in-app messaging state and extractor state) or updates their fields.
 */
package app.player;

import app.status.CategoryActionHandler;

import app.events.EventCallback;

import app.api.ConfigManager;
import app.api.DeviceInfo;
import app.api.DeviceSession;
import app.api.ResultListener;
import app.api.LoginResult;

import app.media.AppInitializer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.handlers.CategoryLoader;
import app.handlers.ContentLoadTask;
import app.handlers.LauncherMessageRunnable;
import app.handlers.LauncherTask;
import app.handlers.OpenVpnUiTask;

import app.nav.LogoutCallback;

import app.session.SessionState;

import app.welmetro.dispatch.CategoryAdapterBase;

import app.ui.OnIndexSelectedListener;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;
import com.homeplayer.pro.R;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.FlacStreamMetadata;
import app.extractor.SeekTimeMapper;

import app.result.ActivityResult;
import app.result.PlayerListener;

import com.google.common.collect.ImmutableList;

import app.storage.CacheDownloader;

import java.util.HashSet;
import java.util.Iterator;

import app.mediasession.ActionItem;
import app.mediasession.ControllerBridge;
import androidx.media3.session.MediaSession;
import app.mediasession.ItemActionsAdapter;
import app.mediasession.PlayerTask;
import app.mediasession.RemoteController;
import app.mediasession.RemoteTask;
import androidx.media3.session.SessionResult;
import app.mediasession.SessionPlayer;

import app.inapp.content.Campaign;
import app.inapp.core.LazyValue;
import app.inapp.core.TestDeviceTracker;
import app.inapp.core.TriggerRegistry;
import app.inapp.fetch.CampaignsResponse;
import app.inapp.trigger.TriggerCondition;

import app.logging.Logging;

import app.component.ComponentContext;

import app.deferred.ProviderHandler;
import app.deferred.ValueFuture;

import app.display.DisplayFactory;

import app.transport.EventPriority;
import app.transport.TransportEvent;


import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.MyApplication;
import lantevik.welmetro.activity.OpenVPNActivity;
import lantevik.welmetro.activity.PlaylistActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.utils.helper.AdsHelper;
import lantevik.welmetro.utils.helper.AppHelper;

import app.output.OutputConfig;
import app.output.OutputTarget;

import app.stream.StreamCallback;

import app.playback.PlaybackPayload;

import app.common.UserAgentProvider;
import app.common.ValueConsumer;

public final class CallbackAdapter implements SeekTimeMapper, StreamCallback, ValueConsumer, EventCallback, ActionItem, RemoteTask, PlayerTask, OnUserEarnedRewardListener, DisplayFactory, ProviderHandler, PlayerListener, ResultListener, OnIndexSelectedListener, LogoutCallback {

    /**
     * Receives every callback's work; its real type depends on kind and on which interface method
     * is invoked.
     */
    public final Object target;
    public final int kind;

    /**
     * kind is fixed at 16 and config is not kept; only target is stored.
     */
    public CallbackAdapter(OutputTarget target, OutputConfig config) {
        this.kind    = 16;
        this.target = target;
    }

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must be a ContentLoadTask whose listener is a MovieActivity; the selected position
     * goes straight to that activity's helper.
     */
    @Override
    public void onIndexSelected(int position) {
        ((MovieActivity) ((ContentLoadTask) target).listener).helper.select(position);
    }

    @Override
    public void accept(Object obj) {
        // kind 2 applies an AppInitializer to the incoming adapter, kind 7 pushes playback
        // settings to the incoming player, kind 12 rebuilds contextual triggers, and any other
        // kind runs test-device detection.
        switch (kind) {
            case 2: {
                AppInitializer c = (AppInitializer) target;
                ((CategoryAdapterBase) obj).apply(c);
                break;
            }
            case 7: {
                PlaybackParameters playbackParameters = (PlaybackParameters) target;
                ((SessionPlayer) obj).setPlaybackParameters(playbackParameters);
                break;
            }
            case 12: {
                TriggerRegistry withAnalyticsImpl = (TriggerRegistry) target;
                CampaignsResponse analyticsModules = (CampaignsResponse) obj;
                // A HashSet keeps each event name once even when several campaigns or triggers
                // share it; empty names are skipped.
                HashSet requiredEvents = new HashSet<>();
                Iterator iterator = analyticsModules.getMessages().iterator();
                while (iterator.hasNext()) {
                    Campaign analyticsModule = (Campaign) iterator.next();
                    for (TriggerCondition condition : (Iterable<TriggerCondition>) analyticsModule.getTriggers()) {
                        if (!TextUtils.isEmpty(condition.getEvent().getName())) {
                            requiredEvents.add(condition.getEvent().getName());
                        }
                    }
                }
                // The warning fires only when more than 50 distinct names were gathered; update
                // then receives the set built above.
                if (requiredEvents.size() > 50) {
                    Logging.logWarning("Too many contextual triggers defined - limiting to 50");
                }
                Logging.logDebug("Updating contextual triggers for the following analytics events: " + requiredEvents);
                withAnalyticsImpl.triggers.update(requiredEvents);
                break;
            }
            default: {
                TestDeviceTracker withAnalyticsEarly = (TestDeviceTracker) target;
                CampaignsResponse analyticsModules = (CampaignsResponse) obj;
                CacheDownloader prefs = withAnalyticsEarly.downloader;

                // Once the device is marked as a test device, neither the session count nor the
                // campaign scan runs again.
                if (!withAnalyticsEarly.testDevice) {
                    // Because of &&, freshCount is incremented only while freshInstall is still
                    // true; at freshCount 4 the next call makes it 5 and clears the flag.
                    if (withAnalyticsEarly.freshInstall && ++withAnalyticsEarly.freshCount >= 5) {
                        // After five sessions the install no longer counts as fresh
                        withAnalyticsEarly.freshInstall = false;
                        prefs.putBoolean("fresh_install", false);
                    }
                    Iterator iterator = analyticsModules.getMessages().iterator();
                    while (iterator.hasNext()) {
                        Campaign campaign = (Campaign) iterator.next();
                        // The first test message is enough: the flag is persisted and the loop
                        // stops.
                        if (campaign.isTestMessage()) {
                            withAnalyticsEarly.testDevice = true;
                            prefs.putBoolean("test_device", true);
                            Logging.logWarning("Setting this device as a test device");
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onPermissionResult(Object o) {
        switch (kind) {
            // kind 18 only reports the permission outcome; a null result counts as denied because
            // Boolean.TRUE.equals is used.
            case 18:
                DetailsMovieActivity context = (DetailsMovieActivity) target;
                Boolean isGrantedResult = (Boolean) o;
                String isGranted = "";
                if (Boolean.TRUE.equals(isGrantedResult)) {
                    isGranted = "Permission granted";
                } else {
                    isGranted = context.getResources().getString(R.string.err_cannot_use_features);
                }
                Toast.makeText(context, isGranted, Toast.LENGTH_SHORT).show();
                break;
            // kind 20 also starts loading the download content, but only when permission was
            // granted.
            case 20:
                DownloadActivity downloadActivity = (DownloadActivity) target;
                Boolean isGrantedResultDownload = (Boolean) o;
                String isGrantedDownload = "";
                if (Boolean.TRUE.equals(isGrantedResultDownload)) {
                    isGrantedDownload = "Permission granted";
                    new CategoryLoader(downloadActivity, 4).execute();
                } else {
                    isGrantedDownload = downloadActivity.getResources().getString(R.string.err_cannot_use_features);
                }
                Toast.makeText(downloadActivity, isGrantedDownload, Toast.LENGTH_SHORT).show();
                break;
            default:
                // Any other kind handles a file picked for the VPN screen; a cancelled result or
                // one without a data intent changes nothing.
                OpenVPNActivity vpnActivity = (OpenVPNActivity) target;
                ActivityResult activityResult = (ActivityResult) o;
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    Intent result = activityResult.data;
                    if (result != null) {
                        Uri uri = result.getData();
                        try {
                            // Read the selected file; a failure marks it as invalid
                            vpnActivity.browsedUri = vpnActivity.readUri(uri);
                            // Show the display name, falling back to the last path segment
                            String fileName = null;
                            // A null uri leaves fileName null, which shows the vpn_no_file text.
                            if (uri != null) {
                                boolean found = false;
                                // The cursor is closed by try-with-resources. A null cursor, an
                                // empty cursor or a query exception all leave found false, so the
                                // last path segment is used.
                                try (Cursor cursor = vpnActivity.getContentResolver().query(uri, new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                                    if (cursor != null && cursor.moveToFirst()) {
                                        fileName = cursor.getString(0);
                                        found = true;
                                    }
                                } catch (Exception ignored) {
                                }
                                if (!found) fileName = uri.getLastPathSegment();
                            }
                            vpnActivity.browseText.setText(fileName != null ? fileName : vpnActivity.getString(R.string.vpn_no_file));
                            vpnActivity.browseText.setTextColor(vpnActivity.getColor(R.color.account_badge_active));
                            // Posting with zero delay to the main looper runs the status update
                            // after this callback returns; success passes 0 and the failure path
                            // below passes 1.
                            new Handler(Looper.getMainLooper()).postDelayed(new OpenVpnUiTask(vpnActivity, 0), 0L);
                        } catch (Exception e) {
                            // Any exception from reading or displaying clears browsedUri and shows
                            // the invalid-file message in the danger colour.
                            vpnActivity.browsedUri = "";
                            String error = vpnActivity.getString(R.string.err_file_invalid);
                            vpnActivity.browseText.setText(error != null ? error : vpnActivity.getString(R.string.vpn_no_file));
                            vpnActivity.browseText.setTextColor(vpnActivity.getColor(R.color.account_badge_danger));
                            new Handler(Looper.getMainLooper()).postDelayed(new OpenVpnUiTask(vpnActivity, 1), 0L);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public Object handleResult(ItemActionsAdapter eventDispatcher, MediaSession.ControllerInfo controller, int action) {
        // kind 6 hands the target item list to applyItems and returns its result; every other kind
        // treats target as a PlayerTask.
        switch (kind) {
            case 6:
                return eventDispatcher.applyItems(controller, (ImmutableList) target);
            default:
                PlayerTask originator = (PlayerTask) target;
                // The same constant is returned whether or not anything was dispatched.
                com.google.common.util.concurrent.r0_2 result = com.google.common.util.concurrent.r0_2.t;
                // Nothing runs once the dispatcher reports released. Otherwise the task runs on
                // the dispatcher's source player before ControllerBridge reports the result for
                // this action.
                if (!eventDispatcher.isReleased()) {
                    originator.dispatch(eventDispatcher.source, controller);
                    ControllerBridge.dispatchResult(eventDispatcher, controller, action, new SessionResult(0));
                }
                return result;
        }
    }

    @Override
    public void onResult(LoginResult serverResult) {
        switch (kind) {
            case 24: {
                LauncherActivity act = (LauncherActivity) target;
                // A finishing launcher ignores the result entirely, leaving the progress bar as it
                // is.
                if (act.isFinishing()) return;

                act.progressBar.setVisibility(View.GONE);
                int statusCode = serverResult.code;
                String strMessage = (String) serverResult.message;
                // The raw server code is first mapped to an ordinal, and the branches below act on
                // that ordinal rather than on the code.
                int statusKey = CategoryActionHandler.ordinalOf(statusCode);
                switch (statusKey) {
                    case 0:
                    case 1: {
                        // Ordinals 0 and 1 count as success: the config is refreshed before the
                        // launcher continues after the splash.
                        ConfigManager configManager = ConfigManager.getInstance(act);
                        configManager.load();
                        act.runAfterSplash(new LauncherTask(act, 1));
                        break;
                    }
                    case 2: {
                        act.runAfterSplash(new LauncherMessageRunnable(act, "TRIAL_EXPIRED", strMessage, 0));
                        break;
                    }
                    case 3: {
                        act.runAfterSplash(new LauncherMessageRunnable(act, "BLOCKED", strMessage, 0));
                        break;
                    }
                    case 4: {
                        // Ordinal 4 still proceeds when the stored session has a non-empty token
                        // and device info that is valid or has status 1; otherwise control reaches
                        // the error branch.
                        DeviceSession deviceSession = DeviceSession.getInstance(act);
                        if (!TextUtils.isEmpty(deviceSession.jwtToken) && deviceSession.deviceInfo != null) {
                            DeviceInfo deviceInfo = deviceSession.deviceInfo;
                            if (deviceInfo.valid || deviceInfo.status == 1) {
                                act.runAfterSplash(new LauncherTask(act, 1));
                                return;
                            }
                        }
                        // fall through to error handling below
                    }
                    default: {
                        String title = act.getString(R.string.err_server_error);
                        // An empty server message is replaced by the not-connected text so the
                        // dialog body is not blank.
                        if (strMessage.isEmpty()) {
                            strMessage = act.getString(R.string.err_server_not_connected);
                        }
                        // Unlike the other branches, the error is posted with runOnUiThread rather
                        // than after the splash, and the finishing check is repeated first.
                        if (!act.isFinishing()) {
                            act.runOnUiThread(new LauncherMessageRunnable(act, title, strMessage, 1));
                        }
                        break;
                    }
                }
                break;
            }
            default: {
                // Any other kind maps the same ordinals for the application object; ordinals other
                // than 0 to 3 are ignored here.
                MyApplication act = (MyApplication) target;
                String message = (String) serverResult.message;
                int statusKey = CategoryActionHandler.ordinalOf(serverResult.code);
                switch (statusKey) {
                    case 0:
                    case 1:
                        act.exitExpiredScreen();
                        break;
                    case 2:
                        act.handleExpired("TRIAL_EXPIRED", message);
                        break;
                    case 3:
                        act.handleExpired("BLOCKED", message);
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void logout() {
        PlaylistActivity act = (PlaylistActivity) target;
        // The login type is set to none before the stored playlist is cleared and the screen
        // changes.
        act.session.saveLoginType("none");

        Intent intent = new Intent(act, UsersListActivity.class);
        AppHelper prefs = new AppHelper(act);
        try {
            // Putting null for a SharedPreferences key removes it; a failure here is swallowed so
            // logout still proceeds.
            prefs.prefs.edit().putString("json_playlist", null).apply();
        } catch (Exception ignored) {
        }
        // CLEAR_TASK with NEW_TASK makes the users list the only activity in a fresh task, so back
        // does not return here; finish also ends this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from", "");
        Toast.makeText(act, act.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        act.startActivity(intent);
        act.finish();
    }

    /**
     * The controller handle is ignored; only the player is passed on to the target consumer.
     */
    @Override
    public void dispatch(SessionPlayer player, MediaSession.ControllerInfo action) {
        ValueConsumer c = (ValueConsumer) target;
        c.accept(player);
    }

    @Override
    public Object provideDisplay(ComponentContext container) {
        // Delegates to the registrar's static factory with the registrar as target and the
        // component container.
        return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) target, container);
    }

    @Override
    public long getPositionUs(long timeUs) {
        FlacStreamMetadata segmentFactory = (FlacStreamMetadata) target;
        // Scales microseconds to sample numbers and clamps to 0..totalSamples-1. For example,
        // 2,000,000 us at a sample rate of 90000 gives 180000, which is cut to 99999 if
        // totalSamples is 100000.
        return UserAgentProvider.clamp(timeUs * segmentFactory.sampleRate / 1000000L, 0L, segmentFactory.totalSamples - 1L);
    }

    /**
     * Stores whatever the future yields into the LazyValue target at bind time.
     */
    @Override
    public void bindSupplier(ValueFuture future) {
        ((LazyValue) target).value = future.get();
    }

    @Override
    public void sendRemote(RemoteController remote, int commandCode) throws RemoteException {
        // The same target payload goes with every command code sent through this adapter.
        remote.send(commandCode, (PlaybackPayload) target);
    }

    @Override
    public void extractSeek(long seekTarget, ParsableByteArray input) {
        // kind 3 parses SEI caption data and other kinds parse cc_data; both write into the
        // session's window at seekTarget.
        switch (kind) {
            case 3: {
                SessionState session = (SessionState) target;
                CeaUtil.consume(seekTarget, input, session.window);
                break;
            }
            default: {
                SessionState session = (SessionState) target;
                CeaUtil.consumeCcData(seekTarget, input, session.window);
                break;
            }
        }
    }

    public void sendBytes(byte[] bytes) {
        ComponentContext builder = (ComponentContext) target;
        // Bytes are wrapped without extra metadata at DEFAULT priority and sent through the target
        // context.
        builder.send(new TransportEvent(null, bytes, EventPriority.DEFAULT, null));
    }

    /**
     * Earning the reward only sets the helper's proceedOnDismiss flag; the helper decides what
     * happens on dismissal.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((AdsHelper) target).proceedOnDismiss = true;
    }
}
