/*
 * Builds a landscape settings screen with a column of tab rows beside a fragment container.
 * onCreate reads the stored login type to choose which tabs exist. populateTabs inflates one row
 * per TabItem, and onCreate then picks the first tab to show. A row with a fragment factory swaps
 * a new fragment into fl_setting_content through selectTab. A row built with a
 * SettingActionCallback has no factory, so selectTab never makes it the selected tab. The selected
 * tab's key survives recreation through the saved-instance bundle, and D-pad focus and the Back
 * key are steered between the rows and the content.
 */
package lantevik.welmetro.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;

import com.homeplayer.pro.R;

import app.api.ActionClickListener;
import app.api.DeviceInfo;
import app.api.DeviceSession;
import collections.CollectionUtils;
import app.handlers.ActionRunnable;
import app.handlers.InsetsHandler;
import app.handlers.PaddingInsetsListener;
import app.handlers.SettingActionCallback;
import app.handlers.SettingFocusListener;
import app.handlers.TabFragmentFactory;
import app.handlers.TabItem;

import crypto.CipherHelper;

import androidx.activity.EdgeToEdge;

import java.util.ArrayList;

import utils.ActivityUtils;

import navigation.NavigationHelper;

import app.launcher.HomeNavigator;

import t0.o0_2;

import config.ApiConfig;

public class SettingActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Rows in display order, rebuilt in every onCreate. The list is never empty because the
     * account, general and UI tabs are always added, and populateTabs relies on this when it reads
     * the first and last entries.
     */
    public final ArrayList<TabItem> tabs = new ArrayList<>();

    /**
     * The fragment host; onKeyDown uses it to tell whether focus sits inside a panel rather than
     * on a tab row.
     */
    public View contentContainer;
    public LinearLayout tabContainer;

    /**
     * Only ever set to a tab that has a factory. It stays null until onCreate selects one, and its
     * key is saved under selected_tab.
     */
    public TabItem selectedTab;
    /**
     * Kept so onDestroy can detach the same instance it registered on the decor view's tree
     * observer.
     */
    public SettingFocusListener focusListener;

    @Override
    public final int M() {
        return R.layout.activity_setting;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        o0_2.c(findViewById(R.id.theme_bg), new PaddingInsetsListener(25));
        ActivityUtils.applyTheme(this);
        ActivityUtils.applyLocale(this);

        tabContainer = findViewById(R.id.ll_setting_tabs);
        contentContainer = findViewById(R.id.fl_setting_content);

        new CipherHelper(this);
        SharedPreferences sharedPref = getSharedPreferences("APPLICATION_ID_sp_lantevik", MODE_PRIVATE);
        sharedPref.edit();
        // A missing login type falls back to none, which is neither single_stream nor playlist, so
        // the sidebar stays and the nav item call receives false.
        String type = sharedPref.getString("login_type", "none");

        if ("single_stream".equals(type)) {
            findViewById(R.id.ll_nav_sidebar).setVisibility(View.GONE);
        } else{
            NavigationHelper.showNavItem(this, R.id.nav_settings,"playlist".equals(type));
        }

        new CipherHelper(this);
        SharedPreferences sharedPrefLocal = getSharedPreferences("APPLICATION_ID_sp_lantevik", MODE_PRIVATE);
        sharedPrefLocal.edit();
        String loginType = sharedPrefLocal.getString("login_type", "none");

        // Xtream-style logins are stream and one_ui; they unlock the format and automation tabs,
        // and together with playlist logins the multi-screen tab. For example, with is_oven unset
        // on a phone, a playlist login yields account, general, ui, vpn, multi_screen, clear_data,
        // player, time_format, notification, parental and update.
        boolean isXtream = loginType.equals("stream") || loginType.equals("one_ui");
        boolean isPlaylist = loginType.equals("playlist");

        // Cleared first so the list holds only the tabs built for this instance.
        tabs.clear();
        tabs.add(createAccountTab());
        tabs.add(createTab("general", R.string.general_setting, R.drawable.ic_player_setting, new InsetsHandler(3)));
        tabs.add(createTab("ui", R.string.ui, R.drawable.ic_pencil_ruler, new InsetsHandler(4)));

        // VPN
        if (sharedPrefLocal.getBoolean("is_oven", true)) {
            // Action rows like this one pass a null factory and a SettingActionCallback instead,
            // so selectTab ignores them. is_oven defaults to true, so the row shows unless the
            // flag is stored as false.
            tabs.add(new TabItem("vpn", getString(R.string.vpn),null, R.drawable.ic_vpn,null, new SettingActionCallback(this, 0)));
        }

        if (isXtream) {
            tabs.add(createTab("format", R.string.stream_format, R.drawable.ic_file_settings, new PaddingInsetsListener(26)));
        }

        if (isXtream || isPlaylist) {
            tabs.add(createTab("multi_screen", R.string.multiple_screen, R.drawable.ic_grid_view, new PaddingInsetsListener(27)));
        }

        tabs.add(createTab("clear_data", R.string.clear_data, R.drawable.ic_clean_code, new PaddingInsetsListener(28)));

        if (isXtream) {
            tabs.add(createTab("automation", R.string.automation, R.drawable.ic_engineering, new PaddingInsetsListener(29)));
        }

        tabs.add(createTab("player", R.string.player_setting, R.drawable.ic_video_settings, new InsetsHandler(0)));
        tabs.add(createTab("time_format", R.string.time_format, R.drawable.ic_time, new InsetsHandler(1)));

        // Notification
        if (!DeviceUtils.isTvBox(this)) {
            tabs.add(new TabItem("notification", getString(R.string.post_notification),null, R.drawable.ic_round_notification,null, new SettingActionCallback(this, 1)));
        }

        // Parental control
        tabs.add(new TabItem("parental", getString(R.string.parental_control), null, R.drawable.ic_player_lock, null, new SettingActionCallback(this, 2)));

        // Update
        tabs.add(new TabItem("update", getString(R.string.check_for_update), null, R.drawable.ic_file_download, null, new SettingActionCallback(this, 3)));

        // The rows must exist before selectTab, which marks each tab's view as selected.
        populateTabs();

        // Restore the previously selected tab, falling back to the first one
        String savedKey = savedInstanceState != null ? savedInstanceState.getString("selected_tab") : null;
        TabItem initialTab = null;
        if (savedKey != null) {
            for (TabItem tab : tabs) {
                if (tab.key.equals(savedKey)) {
                    initialTab = tab;
                    break;
                }
            }
        }
        // A saved key that no longer matches a tab falls back to the account tab at index 0. One
        // case is format after the login changes to playlist. A key naming an action row falls
        // back the same way.
        if (initialTab == null || initialTab.factory == null) {
            initialTab = tabs.get(0);
        }
        // When the FragmentManager has already restored a fragment into the container, selectTab
        // only updates row highlighting, so the restored panel is not replaced by a fresh one.
        boolean restored = savedInstanceState != null
                && getSupportFragmentManager().findFragmentById(R.id.fl_setting_content) != null;
        selectTab(initialTab, !restored);
        // Posted so it runs on a later pass of the main thread, after onCreate has returned.
        tabContainer.post(new ActionRunnable(initialTab, 8));
    }

    /**
     * Builds the account row. Its subtitle shows the remaining days only for an active device
     * whose expiry timestamp is positive and still in the future; otherwise the subtitle is null.
     */
    private TabItem createAccountTab() {
        String expiry = null;

        DeviceInfo info = DeviceSession.getInstance(this).deviceInfo;
        if (info != null && info.isActive() && info.expiryDate > 0L) {

            long expiryTime = info.expiryDate;
            long currentTime = System.currentTimeMillis();

            long diff = expiryTime - currentTime;

            if (diff > 0) {

                long day = 24L * 60L * 60L * 1000L; // 1 day in ms

                // Integer division rounds down. Twenty hours left gives 0 and the expires-today
                // text, 36 hours gives 1 and the one-day text, and 3.5 days gives 3.
                long daysLeft = diff / day;

                if (daysLeft <= 0) {
                    expiry = getString(R.string.gg_account_expires_today);
                } else if (daysLeft == 1) {
                    expiry = getString(R.string.gg_account_one_day_left);
                } else {
                    expiry = getString(R.string.gg_account_days_left, (int) daysLeft);
                }
            }
        }

        // Built directly rather than through createTab so the subtitle can be passed. It has a
        // factory, so it can be the default selection.
        return new TabItem("account", getString(R.string.gg_account_settings_row), expiry, R.drawable.ic_user_octagon, new InsetsHandler(2), null);
    }

    /**
     * Inflates one row per tab into tabContainer and stores each view on its TabItem for selectTab
     * and onKeyDown. It then registers the global focus listener.
     */
    private void populateTabs() {
        tabContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);

        for (TabItem tab : tabs) {
            View view = inflater.inflate(R.layout.row_setting_tab, tabContainer, false);
            // Inflated rows share the layout's ids, so each row gets a unique id that the
            // nextFocus ids below can point at.
            view.setId(View.generateViewId());

            ((ImageView) view.findViewById(R.id.iv_tab_icon)).setImageResource(tab.iconRes);
            ((TextView) view.findViewById(R.id.tv_tab_title)).setText(tab.title);

            TextView sub = view.findViewById(R.id.tv_tab_sub);
            // The subtitle view is made visible only when there is text; otherwise it keeps the
            // visibility it was inflated with.
            if (!TextUtils.isEmpty(tab.subtitle)) {
                sub.setText(tab.subtitle);
                sub.setVisibility(View.VISIBLE);
            }

            view.setOnClickListener(new ActionClickListener(3, this, tab));
            tab.view = view;
            tabContainer.addView(view);
        }

        // Keep focus from leaving the ends of the tab list
        View first = tabs.get(0).view;
        View last = ((TabItem) CollectionUtils.getFromEnd(1, tabs)).view;
        first.setNextFocusUpId(first.getId());
        last.setNextFocusDownId(last.getId());

        // Setup focus listener
        focusListener = new SettingFocusListener(this);
        // Registered on each populateTabs call and removed in onDestroy.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
    }

    /**
     * Builds a panel tab with no subtitle and no action callback; the factory decides which
     * fragment selectTab inserts.
     */
    public final TabItem createTab(String key, int titleRes, int iconRes, TabFragmentFactory factory) {
        return new TabItem(key, getString(titleRes), null, iconRes, factory, null);
    }

    /**
     * Highlights the tab's row. When commit is true, it also replaces the container's fragment
     * with a new one from the factory, tagged with the tab key and given embedded=true in its
     * arguments. A tab without a factory returns at once, leaving both selection and content
     * unchanged.
     */
    public final void selectTab(TabItem tab, boolean commit) {
        if (tab.factory == null) return;
        selectedTab = tab;

        // Exactly one row ends up selected; every tab's view must already be set by populateTabs,
        // or this dereferences null.
        for (TabItem item : tabs) item.view.setSelected(item == tab);

        if (commit) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setReorderingAllowed(true);

            Fragment f = tab.factory.createFragment();
            Bundle b = new Bundle();
            b.putBoolean("embedded", true);
            f.setArguments(b);

            ft.replace(R.id.fl_setting_content, f, tab.key);
            ft.commit();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return super.onKeyDown(keyCode, event);

        // The first Back moves focus from inside a panel back to its tab row. A second Back, with
        // focus now on the row, closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            View focused = getCurrentFocus();
            if (selectedTab != null && focused != null && isViewWithin(focused, contentContainer)) {
                selectedTab.view.requestFocus();
                return true;
            }
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            HomeNavigator.openHome(false, this);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // restartFlag is static state shared across screens. It is cleared before recreate so the
        // new instance's onResume does not recreate again, and restartState is set to true.
        if (Boolean.TRUE.equals(ApiConfig.restartFlag)) {
            ApiConfig.restartFlag = false;
            ApiConfig.restartState = true;
            recreate();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        if (focusListener != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
        }
        super.onDestroy();
    }

    /**
     * Returns true when v is the container itself or when any ancestor in its parent chain is. The
     * walk stops at the first parent that is not a View, such as the view root.
     */
    public static boolean isViewWithin(View v, View container) {
        if (v == container) return true;
        ViewParent p = v.getParent();
        while (p instanceof View) {
            if (p == container) return true;
            p = p.getParent();
        }
        return false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before a tab is selected; in that case onCreate falls back to the
        // account tab.
        if (selectedTab != null) {
            outState.putString("selected_tab", selectedTab.key);
        }
    }
}
