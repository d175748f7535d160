/*
 * Hosts a single setting fragment full screen in landscape, with subclasses supplying the fragment
 * through createFragment. M supplies the layout holding fl_setting_host. onCreate sets up insets
 * and system bars and adds the fragment once. onKeyDown maps Back to finishing the activity and
 * Home to HomeNavigator.
 */
package app.handlers;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;
import androidx.nemosofts.b_2;

import app.launcher.HomeNavigator;
import app.settings.BaseSettingFragment;
import utils.ActivityUtils;

import com.homeplayer.pro.R;

public abstract class BaseSettingPanelActivity extends b_2 {

    public abstract BaseSettingFragment createFragment();

    @Override
    public final int M() {
        return R.layout.activity_setting_panel_host;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Landscape is requested before super.onCreate runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        e.p_2.a(this);

        t0.o0_2.c(
                findViewById(R.id.fl_setting_host),
                new InsetsHandler(5)
        );
        ActivityUtils.hideSystemUi(this);
        ActivityUtils.applyNavigationBar(this);

        // After a recreation the fragment manager restores the existing fragment, so adding it
        // only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();

            a_2 transaction = new a_2(fm);
            // createFragment is called once per fresh start, so subclasses can return a new
            // instance each time.
            BaseSettingFragment fragment = createFragment();
            transaction.c(R.id.fl_setting_host, fragment, null, 2);
            transaction.e(false);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both keys act only on ACTION_DOWN and return true, so the default handling does not also
        // run.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            HomeNavigator.openHome(false, this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
