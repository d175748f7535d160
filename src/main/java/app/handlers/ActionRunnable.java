/*
 * Runs one of many small deferred actions, chosen by kind, each reading its state from target cast
 * to the type that kind expects. Most branches move focus or show an empty-content dialog on an
 * activity, and skip the work once that activity is finishing. Kind 1 starts a network speed test,
 * and kind 23 updates shared counters while holding a lock. kind and target are fixed at
 * construction, so an instance always performs the same action. An unlisted kind treats target as
 * a View and focuses it.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.homeplayer.pro.R;

import java.util.Locale;

import app.nav.DialogHelper;
import app.nav.PendingNavigation;
import app.speedtest.SpeedTest;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.NetworkSpeedActivity;
import lantevik.welmetro.activity.OpenVPNProfileActivity;
import lantevik.welmetro.activity.PlaylistActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SingleStreamActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;
import lantevik.welmetro.activity.ui.HalloweenActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.activity.ui.PlayBoxActivity;
import lantevik.welmetro.activity.ui.RamadanActivity;
import lantevik.welmetro.activity.ui.SportsActivity;
import lantevik.welmetro.activity.ui.VUIActivity;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(): values 0 to 23 each have their own branch, and any other value
     * falls to the default focus request.
     */
    public final int kind;
    /**
     * Cast in run() to the type that kind requires, so a mismatch throws ClassCastException when
     * the runnable runs, not when it is built.
     */
    public final Object target;

    public ActionRunnable(@NonNull Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (kind) {

            case 0 -> {
                
                // activity comes from the callback object, and the layout is reapplied from the
                // activity's own screenLayout, so the callback supplies no layout value.
                MultipleScreenActivity activity = ((MultipleScreenCallback) target).activity;
                if (!activity.isFinishing()) {
                    activity.applyScreenLayout(activity.screenLayout);
                }
                return;
            }

            case 1 -> {
                
                NetworkSpeedActivity activity = (NetworkSpeedActivity) target;
                if (!activity.isFinishing()) {
                    // With no connection, this shows an error toast and sets speed state 5 instead
                    // of starting a test.
                    if (!NetworkUtils.isConnected(activity)) {
                        Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0);
                        activity.setTestState(5);
                    } else {
                        // The SpeedTest is created only on the first run and kept on the activity,
                        // so later runs reuse the same instance and its listener.
                        if (activity.speedTest == null) {
                            SpeedTest speedTest = new SpeedTest(0);
                            speedTest.context = activity;
                            speedTest.mode = 3;
                            activity.speedTest = speedTest;
                            speedTest.listener = activity.speedTestListener;
                        }
                        activity.progressView.setVisibility(View.VISIBLE);
                        activity.statusView.setVisibility(View.VISIBLE);
                        activity.setTestState(3);
                        activity.speedTest.url = app.api.ApiClient.fixedUrl("https://files.example/uploads/1Mo.dat");
                        // mode is set to 1 on every run, replacing the 3 given at creation, and
                        // start() is called last so it sees the url and mode already set.
                        activity.speedTest.mode = 1;
                        activity.speedTest.start();
                    }
                }
                return;
            }

            case 2 -> {
                
                LinearLayout llPlayQuery = (LinearLayout) target;
                llPlayQuery.requestFocus();
                return;
            }

            case 3 -> {
                
                EditText adp = (EditText) target;
                adp.requestFocus();
                return;
            }

            case 4 -> {
                
                OpenVPNProfileActivity activity = (OpenVPNProfileActivity) target;
                View firstProfile = null;
                // root_profile is looked up only in the first child; if the list is empty or that
                // child lacks the id, focus falls back to the add-profile button.
                if (activity.profileList.getChildCount() > 0) {
                    firstProfile = activity.profileList.getChildAt(0). findViewById(R.id.root_profile);
                }
                if (firstProfile != null) {
                    firstProfile.requestFocus();
                } else {
                    activity.findViewById(R.id.btn_add_profile).requestFocus();
                }
                return;
            }

            case 5 -> {
                
                // Kinds 5, 9 and 12 to 19 share this shape: only the activity type differs, and
                // each shows the empty dialog only while the activity is not finishing.
                Activity activity = (PlaylistActivity) target;
                if (!activity.isFinishing()) {
                    DialogHelper.showEmptyDialog(activity);
                }
                return;
            }

            case 6 -> {
                
                RadioActivity activity = ((RadioActivity) target);
                // A new RadioLoadTask is started on every run, with no finishing check.
                new RadioLoadTask(activity, 0).execute();
                return;
            }

            case 7 -> {
                
                RecyclerView streamView = (RecyclerView) target;
                View firstItem = null;
                // Focus goes to the view that q(0) returns from the layout manager; with no layout
                // manager, or a null result, the RecyclerView itself takes focus.
                if (streamView.getLayoutManager() != null) {
                    firstItem = streamView.getLayoutManager().findViewByPosition(0);
                }
                if (firstItem != null) {
                    firstItem.requestFocus();
                } else {
                    streamView.requestFocus();
                }
                return;
            }

            case 8 -> {
                
                TabItem tab = (TabItem) target;
                tab.view.requestFocus();
                return;
            }

            case 9 -> {
                
                Activity activity = (SingleStreamActivity) target;
                if (!activity.isFinishing()) {
                    DialogHelper.showEmptyDialog(activity);
                }
                return;
            }

            case 10 -> {
                
                ((t2.c_2) target).y();
                return;
            }

            case 11 -> {
                
                ((ConstraintTrackingWorker) target).startWork();
                return;
            }

            case 12 -> {
                
                Activity activity = (BlackPantherActivity) target;
                if (!activity.isFinishing()) {
                    DialogHelper.showEmptyDialog(activity);
                }
                return;
            }

            case 13 -> {
                
                Activity activity = (GlossyActivity) target;
                if (!activity.isFinishing()) {
                    DialogHelper.showEmptyDialog(activity);
                }
                return;
            }

            case 14 -> {
                
                Activity activity = (HalloweenActivity) target;
                if (!activity.isFinishing()) {
                    DialogHelper.showEmptyDialog(activity);
                }
                return;
            }

            case 15 -> {
                
                Activity activity = (OneUIActivity) target;
                if (!activity.isFinishing()) {
                    DialogHelper.showEmptyDialog(activity);
                }
                return;
            }

            case 16 -> {
                
                Activity activity = (PlayBoxActivity) target;
                if (!activity.isFinishing()) {
                    DialogHelper.showEmptyDialog(activity);
                }
                return;
            }

            case 17 -> {
                
                Activity activity = (RamadanActivity) target;
                if (!activity.isFinishing()) {
                    DialogHelper.showEmptyDialog(activity);
                }
                return;
            }

            case 18 -> {
                
                Activity activity = (SportsActivity) target;
                if (!activity.isFinishing()) {
                    DialogHelper.showEmptyDialog(activity);
                }
                return;
            }

            case 19 -> {
                
                Activity activity = (VUIActivity) target;
                if (!activity.isFinishing()) {
                    DialogHelper.showEmptyDialog(activity);
                }
                return;
            }

            case 20 -> {
                
                ((PendingNavigation) target).perform();
                return;
            }

            case 21 -> {
                
                EditText et = (EditText) ((app.session.SessionHolder) target).first;
                et.requestFocus();
                // The keyboard is requested only after the field has focus; if the service is
                // null, only the keyboard is skipped, and the field keeps focus.
                InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm. showSoftInput(et, 0);
                }
                return;
            }

            case 22 -> {
                
                x1.b_2 holder = (x1.b_2) target;
                if (holder.c.t) {
                    holder.a.s.x1(3, false);
                }
                return;
            }

            case 23 -> {
                
                z1.r_2 update = (z1.r_2) target;
                // If a.get() yields null, the update is dropped before any lock is taken.
                z2.e_2 receiver = (z2.e_2) update.a.get();
                if (receiver == null) {
                    return;
                }
                int type = update.c.getNetworkType();
                z2.f_2 stats = receiver.a;
                // Holding the lock on stats makes the type check and all the resets below one step
                // for any other code that synchronizes on the same object.
                synchronized (stats) {
                    int previousType = stats.n;
                    // Proceeds only when n is 0 or e is set, and also either the type differs or o
                    // is still null; for example, n=2 with e false skips every update.
                    if ((previousType == 0 || stats.e) && (previousType != type || stats.o == null)) {
                        stats.n = type;
                        // Types 0, 1 and 8 only record n and reset nothing else.
                        if (type != 1 && type != 0 && type != 8) {
                            // Country code from the network, falling back to the default locale
                            if (stats.o == null) {
                                Context context = stats.a_4;
                                TelephonyManager telephonyManager;
                                String networkCountryIso;
                                String country;
                                if (context != null
                                        && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                        && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                    country = q5.a_2.A(networkCountryIso);
                                } else {
                                    country = q5.a_2.A(Locale.getDefault().getCountry());
                                }
                                // o is computed only while it is null, so later type changes keep
                                // this first value.
                                stats.o = country;
                            }
                            stats.l = stats.a(type);
                            long elapsedRealtimeMs = SystemClock.elapsedRealtime();
                            // Elapsed time since h counts only when g is positive: h=1000,
                            // now=4500 and g=3 give 3500, while g=0 gives 0. The long difference
                            // is cast to int.
                            int elapsedMs = stats.g > 0 ? (int) (elapsedRealtimeMs - stats.h) : 0;
                            stats.b(elapsedMs, stats.i, stats.l);
                            // h moves to now only after b has used the old value, and i, k and j
                            // are zeroed so counting restarts from this change.
                            stats.h = elapsedRealtimeMs;
                            stats.i = 0;
                            stats.k = 0;
                            stats.j = 0;

                            z2.r_2 tracker = stats.f;
                            // The tracker is emptied, with c set to -1 and d and e to 0, in the
                            // same locked step as the counters.
                            tracker.a.clear();
                            tracker.c = -1;
                            tracker.d = 0;
                            tracker.e = 0;
                        }
                    }
                }
                return;
            }

            default -> {
                
                // Any kind without a branch, including negatives and values above 23, expects a
                // View and only requests focus on it.
                View streamView = (View) target;
                streamView.requestFocus();
            }
        }
    }
}
