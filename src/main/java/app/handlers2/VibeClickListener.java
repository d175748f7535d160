/*
 * Handles the tab buttons and the menu for the activity. Codes 0 to 2 switch the pager page. Codes
 * 1 and 2 then find that page's fragment and either show its empty view, when no data date is
 * stored, or start its first load. Code 3 builds the menu dialog in the shared DialogHelper.dialog
 * slot, with items that depend on whether live data is stored. Any other code opens notifications.
 */
package app.handlers2;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.Objects;

import app.api.DialogClickListener;
import app.api.MultiCallback;
import crypto.CipherHelper;
import fragment.FragmentScreen;
import fragment.FragmentSeries;
import app.handlers.ActivityBridge;
import app.model.MenuItem;
import app.nav.DialogHelper;
import app.util.StringBuilders;
import app.ui.HomeRowAdapter;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.ui.VibeUIActivity;

public final class VibeClickListener implements View.OnClickListener {
    private final int action;
    private final VibeUIActivity activity;

    public VibeClickListener(VibeUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.viewPager.setCurrentItem(0);
                return;
            }
            case 1: {
                activity.viewPager.setCurrentItem(1);
                // Finds the fragment by a tag built from the container id and the page index just
                // selected. When no fragment is found under that tag, the click only switches the
                // page.
                FragmentScreen fragmentScreen = (FragmentScreen) activity.getSupportFragmentManager().findFragmentByTag(StringBuilders.concat(R.id.container, "android:switcher:", ":").append(activity.viewPager.getCurrentItem()).toString());
                // Once isLoaded is true, later taps only switch the page and do not load again.
                if (fragmentScreen != null && !fragmentScreen.isLoaded) {
                    // With no stored live date, the empty view is shown instead of loading. On a
                    // TV box it takes focus so D-pad navigation lands on it.
                    if (fragmentScreen.spHelper.getCurrentDate("date_tv").isEmpty()) {
                        fragmentScreen.emptyView.setVisibility(View.VISIBLE);
                        if (DeviceUtils.isTvBox(fragmentScreen.requireContext())) {
                            fragmentScreen.emptyView.requestFocus();
                        }
                        return;
                    }
                    fragmentScreen.loadData();
                    return;
                }
                return;
            }
            case 2: {
                activity.viewPager.setCurrentItem(2);
                FragmentSeries fragmentSeries = (FragmentSeries) activity.getSupportFragmentManager().findFragmentByTag(StringBuilders.concat(R.id.container, "android:switcher:", ":").append(activity.viewPager.getCurrentItem()).toString());
                if (fragmentSeries != null && !fragmentSeries.isLoaded) {
                    if (fragmentSeries.spHelper.getCurrentDate("date_series").isEmpty()) {
                        fragmentSeries.emptyView.setVisibility(View.VISIBLE);
                        if (DeviceUtils.isTvBox(fragmentSeries.requireContext())) {
                            fragmentSeries.emptyView.requestFocus();
                        }
                        return;
                    }
                    fragmentSeries.loadData();
                    return;
                }
                return;
            }
            case 3: {
                final int i = VibeUIActivity.initFlag;
                VibeUIActivity vibeUIActivity = activity;
                // Built before the finishing check and used only by the menu callback below.
                ActivityBridge delegate = new ActivityBridge(activity, 6);
                if (vibeUIActivity.isFinishing()) {
                    return;
                }
                // One dialog is kept in a static slot; the previous one is dismissed first so
                // menus never stack.
                if (DialogHelper.dialog != null) {
                    DialogHelper.dismissDialog();
                    DialogHelper.dialog = null;
                }
                DialogHelper.dialog = new Dialog(vibeUIActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                // setContentView.
                DialogHelper.dialog.requestWindowFeature(1);
                DialogHelper.dialog.setContentView(R.layout.dialog_menu);
                DialogHelper.dialog.setCancelable(true);
                DialogHelper.dialog.findViewById(R.id.ll_close).setOnClickListener(new DialogClickListener(14));
                DialogHelper.dialog.findViewById(R.id.ll_dialog).setOnClickListener(new DialogClickListener(15));
                RecyclerView dialogRecyclerView = DialogHelper.dialog.findViewById(R.id.rv_dialog);
                // A two-column grid for the menu items.
                GridLayoutManager mLayoutManager = new GridLayoutManager(vibeUIActivity, 2);
                mLayoutManager.setSpanCount(2);
                dialogRecyclerView.setLayoutManager(mLayoutManager);
                dialogRecyclerView.setNestedScrollingEnabled(false);
                // The order matters because MultiCallback gets this same list. Four fixed items
                // come first, then three live-only items, then reload last, giving either 5 or 8
                // entries.
                final ArrayList<MenuItem> menuItemsList = new ArrayList<>();
                menuItemsList.add(new MenuItem(vibeUIActivity.getResources().getString(R.string.profile), R.drawable.ic_outline_person));
                menuItemsList.add(new MenuItem(vibeUIActivity.getResources().getString(R.string.logout), R.drawable.ic_people));
                menuItemsList.add(new MenuItem(vibeUIActivity.getResources().getString(R.string.download), R.drawable.iv_downloading));
                menuItemsList.add(new MenuItem(vibeUIActivity.getResources().getString(R.string.settings), R.drawable.ic_player_setting));
                new CipherHelper(vibeUIActivity);
                SharedPreferences sharedPreferences = vibeUIActivity.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
                sharedPreferences.edit();
                // Reads "date_tv" directly from the named preferences; only a non-empty value adds
                // the EPG, catch-up and multiple-screen items.
                if (!sharedPreferences.getString("date_tv", "").isEmpty()) {
                    menuItemsList.add(new MenuItem(vibeUIActivity.getResources().getString(R.string.menu_live_with_epg), R.drawable.ic_note));
                    menuItemsList.add(new MenuItem(vibeUIActivity.getResources().getString(R.string.menu_catch_up), R.drawable.ic_timer_start));
                    menuItemsList.add(new MenuItem(vibeUIActivity.getResources().getString(R.string.menu_multiple_screen), R.drawable.ic_multiple_screen));
                }
                menuItemsList.add(new MenuItem(vibeUIActivity.getResources().getString(R.string.reload_data), R.drawable.ic_reset));
                dialogRecyclerView.setAdapter(new HomeRowAdapter(vibeUIActivity, menuItemsList, new MultiCallback(vibeUIActivity, menuItemsList, delegate, 14)));
                ((Window) Objects.requireNonNull(DialogHelper.dialog.getWindow())).setBackgroundDrawableResource(android.R.color.transparent);
                // The layout's own shape shows through the transparent window background, and the
                // window gets the dialogAnimation style.
                DialogHelper.dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                DialogHelper.dialog.show();
                if (DeviceUtils.isTvBox(vibeUIActivity)) {
                    dialogRecyclerView.requestFocus();
                }
                Window layoutWindow = DialogHelper.dialog.getWindow();
                if (layoutWindow != null) {
                    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog is full width and
                    // as tall as its content. This is set after show().
                    layoutWindow.setLayout(-1, -2);
                    return;
                }
                return;
            }
            // Any code above 3 opens notifications.
            default: {
                final int i = VibeUIActivity.initFlag;
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
            }
        }
    }
}
