/*
 * Landscape account screen that fills its text views once from SessionHolder in onCreate:
 * username, active and maximum connections, expiry date, display name, message and status. Because
 * the values are read only then, it shows the session as it was when the screen opened. Status
 * "Active" shows the active badge; any other value hides it and shows the raw status text instead.
 * onKeyDown handles the back and home key codes.
 */
package lantevik.welmetro.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.FormatUtils;

import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;

import app.session.SessionHolder;

import app.launcher.HomeNavigator;

import app.handlers.PaddingInsetsListener;

import app.api.MultiActionClickListener;

import utils.ActivityUtils;

public class ProfileActivity extends b_2 {

    public static final int DEFAULT_INT = 0;

    public TextView profileNameView;
    public TextView activeConnectionsView;
    public TextView cardExpiryView;
    public TextView cardNameView;
    public TextView profileNoteView;
    public TextView activeView;
    public TextView activeNoneView;
    public SessionHolder session;

    @Override
    public final int M() {
        return R.layout.activity_profile;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new PaddingInsetsListener(20));

        ActivityUtils.hideSystemUi(this);
        ActivityUtils.enableEdgeToEdge(this);

        session = new SessionHolder(this, 5);

        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        // The back arrow uses MultiActionClickListener case 19 and is hidden on TV boxes, where
        // back comes from the remote through onKeyDown.
        findViewById(R.id.iv_back_page).setOnClickListener(new MultiActionClickListener(this, 19));
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        profileNameView = findViewById(R.id.tv_profile_name);
        activeConnectionsView = findViewById(R.id.tv_active_connections);
        cardExpiryView = findViewById(R.id.tv_card_expiry);
        cardNameView = findViewById(R.id.card_any_name);
        profileNoteView = findViewById(R.id.tv_profile_note);
        activeView = findViewById(R.id.tv_active);
        activeNoneView = findViewById(R.id.tv_active_none);

        profileNameView.setText(session.getUsername());
        // Joins two stored strings around " / ", and a missing key reads as "". For example,
        // active_cons "1" and max_connections "3" give "1 / 3", and with neither key stored the
        // text is " / ".
        activeConnectionsView.setText((((SharedPreferences) session.second).getString("active_cons", "") +" / "+ (((SharedPreferences) session.second).getString("max_connections", ""))));

        // The expiry value from getExpDate is passed to FormatUtils.convertIntToDate with a
        // full-month-name, day, year pattern.
        String date = FormatUtils.convertIntToDate(session.getExpDate(), "MMMM dd, yyyy");
        cardExpiryView.setText(date);
        cardNameView.setText(session.getAnyName());
        profileNoteView.setText(((SharedPreferences) session.second).getString("message", ""));
        // The match is exact and case-sensitive. "active" or "" takes the else branch and is shown
        // as-is, and an empty status leaves the none view with empty text.
        if (((SharedPreferences) session.second).getString("status", "").equals("Active")){
            activeView.setVisibility(View.VISIBLE);
            activeNoneView.setVisibility(View.GONE);
        }else {
            activeView.setVisibility(View.GONE);
            activeNoneView.setVisibility(View.VISIBLE);
            activeNoneView.setText(((SharedPreferences) session.second).getString("status", ""));
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here: code 4 (KEYCODE_BACK) finishes this screen and
        // code 3 (KEYCODE_HOME) calls HomeNavigator.openHome. Both are consumed; any other key falls
        // through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            switch (keyCode){
                case 4:
                    finish();
                    return true;
                case 3:
                    HomeNavigator.openHome(false, this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
