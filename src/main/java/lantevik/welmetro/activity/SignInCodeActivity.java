/*
 * Shows an activation-code entry screen with three buttons. All three use the CodeClickListener
 * class and are told apart by the indexes 0, 1 and 2. The VPN button follows the is_oven
 * preference, which defaults to true and also gates the VPN tab in the settings screen. On TV
 * boxes focus starts in the code field.
 */
package lantevik.welmetro.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;
import androidx.nemosofts.utils.DeviceUtils;

import app.handlers.CodeClickListener;
import app.handlers.InsetsHandler;
import app.session.SessionHolder;

import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;

import t0.o0_2;

import utils.ActivityUtils;

public class SignInCodeActivity extends b_2 {

    public static final int DEFAULT_INDEX = 0;
    public SessionHolder preferencesHolder;
    public EditText activationCodeField;

    @Override
    public final int M() {
        return R.layout.activity_sign_in_code;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(8));
        ActivityUtils.applyTheme(this);
        ActivityUtils.applyLocale(this);
        ActivityUtils.enableEdgeToEdge(this);

        preferencesHolder = new SessionHolder(this, 5);
        activationCodeField = findViewById(R.id.et_activation_code);

        findViewById(R.id.ll_btn_add).setOnClickListener(new CodeClickListener(this, 0));
        findViewById(R.id.btn_list_users).setOnClickListener(new CodeClickListener(this, 1));
        findViewById(R.id.btn_vpn).setOnClickListener(new CodeClickListener(this, 2));

        // A stored is_oven of false hides the button, while an absent key keeps it visible.
        findViewById(R.id.btn_vpn).setVisibility(
                !Boolean.TRUE.equals(((SharedPreferences) preferencesHolder.second).getBoolean("is_oven", true)) ? View.GONE:View.VISIBLE
        );
        if (DeviceUtils.isTvBox(this)) this.activationCodeField.requestFocus();

        getOnBackPressedDispatcher().addCallback(this, new y0_2(this,16));
    }
}
