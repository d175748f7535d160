/*
 * Runs one of two launcher steps for LauncherActivity: kind 0 calls handleConnectivity, and any
 * other kind routes the user by the saved mode. Local modes open their screen directly. The stream
 * modes go to player selection until first_open is cleared and autologin is on. After that they
 * either force a data sync when the last one is too old or open the home screen. An unrecognised
 * mode also falls back to player selection.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.nemosofts.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.launcher.HomeNavigator;
import lantevik.welmetro.activity.DataSyncActivity;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.LocalStorageActivity;
import lantevik.welmetro.activity.PlaylistActivity;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.SingleStreamActivity;

public class LauncherTask implements Runnable {

    public final int kind;
    public final LauncherActivity activity;

    public LauncherTask(LauncherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int i = LauncherActivity.INITIAL_VALUE;
                activity.handleConnectivity();
                break;

            default:
                String id = activity.settings.getLoginType();
                if ("single_stream".equals(id)) {
                    activity.launchActivity(SingleStreamActivity.class, null);
                } else if ("videos".equals(id)) {
                    activity.launchActivity(LocalStorageActivity.class, null);
                } else if ("playlist".equals(id)) {
                    activity.launchActivity(PlaylistActivity.class, null);
                } else if ("one_ui".equals(id) || "stream".equals(id)) {
                    // first_open defaults to true and autologin to false, so a missing preference
                    // sends the user to SelectPlayerActivity.
                    if (Boolean.TRUE.equals(((SharedPreferences) activity.settings.second).getBoolean("first_open", true)) || Boolean.FALSE.equals(((SharedPreferences) activity.settings.second).getBoolean("autologin", false))) {
                        Bundle extras = new Bundle();
                        extras.putString("from", "");
                        activity.launchActivity(SelectPlayerActivity.class, extras);
                    } else if (!activity.isFinishing()) {
                        // When offline the sync check is skipped and home opens at once.
                        if (NetworkUtils.isConnected(activity)) {
                            boolean addData;
                            // No stored update_date means no sync has been recorded, so the
                            // current time is saved and a sync is forced.
                            if (activity.appHelper.getValue("update_date", "").isEmpty()) {
                                Calendar calendar = Calendar.getInstance();
                                activity.appHelper.setValue("update_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(calendar.getTime()));
                                addData = true;
                            } else {
                                String main_date = activity.appHelper.getValue("update_date", "");
                                // Hours allowed between syncs: 5 unless the preference says
                                // otherwise.
                                int server_add_new_data_in_hour = ((SharedPreferences) activity.settings.second).getInt("add_data", 5);
                                try {
                                    if (!main_date.isEmpty()) {
                                        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                        Date oldDate = format.parse(main_date);
                                        long diff = new Date().getTime() - oldDate.getTime();
                                        // Whole hours, truncated: a sync stored at 10:00 gives 6
                                        // at 16:30, which exceeds 5 and forces a sync, but gives 5
                                        // at 15:59, which does not.
                                        int diffHours = (int) (diff / 1000 / 3600);
                                        addData = diffHours > server_add_new_data_in_hour;
                                    } else {
                                        addData = false;
                                    }
                                } catch (Exception e) {
                                    // An unparsable stored date skips the sync instead of failing
                                    // the launch.
                                    addData = false;
                                }
                                addData = Boolean.TRUE.equals(addData);
                            }
                            if (addData) {
                                Intent intent = new Intent(activity, DataSyncActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                activity.startActivity(intent);
                                activity.finish();
                                // Finishing and returning here keeps the launcher from also
                                // opening home.
                                return;
                            }
                        }
                        // Reached when offline or when no sync is due.
                        HomeNavigator.openHome(false, activity);
                    }
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("from", "");
                    activity.launchActivity(SelectPlayerActivity.class, extras);
                }
                break;
        }
    }
}
