/*
 * Landscape screen that shows the app's publisher details. onCreate sets up the window and
 * background, then reads five text values from the SharedPreferences held by a SessionHolder and
 * fills one TextView with each, showing "N/A" when a value is missing or empty; the version line
 * is fixed text. Back handling is split between a registered back-pressed callback and onKeyDown,
 * which finishes on a back key press and routes the home key to HomeNavigator.
 */
package lantevik.welmetro.activity;

import app.api.MultiActionClickListener;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;

import app.session.SessionHolder;

import com.homeplayer.pro.R;

import e.p_2;

import app.handlers.InsetsHandler;

import t0.o0_2;

import utils.ActivityUtils;

import app.launcher.HomeNavigator;

public class AboutUsActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;

    public TextView companyView, emailView, websiteView, contactView, descriptionView, versionView;

    public SessionHolder preferenceHelper;

    @Override
    public final int M() {
        return R.layout.activity_about_us;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);

        p_2.a(this);

        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(16));

        ActivityUtils.hideSystemUi(this);
        ActivityUtils.enableEdgeToEdge(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new MultiActionClickListener(this, 8));
        // On TV boxes the on-screen back arrow is hidden, and the remote's back key reaches
        // onKeyDown instead.
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        // The reads below cast this SessionHolder's value field to SharedPreferences, so they
        // depend on it holding that type; each read repeats the cast.
        preferenceHelper = new SessionHolder(this, 5);

        companyView     = (TextView) findViewById(R.id.tv_company);
        emailView       = (TextView) findViewById(R.id.tv_email);
        websiteView     = (TextView) findViewById(R.id.tv_website);
        contactView     = (TextView) findViewById(R.id.tv_contact);
        descriptionView = (TextView) findViewById(R.id.tv_app_des);
        versionView     = (TextView) findViewById(R.id.tv_version);

        // The "" default makes an absent key and a stored empty string behave alike:
        // TextUtils.isEmpty is true for both, so both display "N/A".
        String author = ((SharedPreferences) preferenceHelper.second).getString("app_author", "");
        companyView.setText(
                TextUtils.isEmpty(author) ? "N/A" : author
        );
        String email = ((SharedPreferences) preferenceHelper.second).getString("app_email", "");
        emailView.setText(
                TextUtils.isEmpty(email) ?
                        "N/A" : email
        );
        String website = ((SharedPreferences) preferenceHelper.second).getString("app_website", "");
        websiteView.setText(
                TextUtils.isEmpty(website) ?
                        "N/A" : website
        );
        String contact = ((SharedPreferences) preferenceHelper.second).getString("app_contact", "");
        contactView.setText(
                TextUtils.isEmpty(contact) ?
                        "N/A" : contact
        );
        String description = ((SharedPreferences) preferenceHelper.second).getString("app_description", "");
        descriptionView.setText(
                TextUtils.isEmpty(description) ?
                        "N/A" : description
        );

        // The version shown is a literal and is not read from preferences or the package.
        versionView.setText("13.0.0");

        getOnBackPressedDispatcher().addCallback(this, new y0_2(this, 1));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and home defers to HomeNavigator.openHome, each returning
        // true so the default handling is skipped; every other key goes to super.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_HOME) {
            HomeNavigator.openHome(false, this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
