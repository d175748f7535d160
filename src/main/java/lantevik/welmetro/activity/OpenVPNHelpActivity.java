/*
 * Landscape OpenVPN help screen. It applies the theme, insets padding and window setup, then sets
 * the title text. Its two buttons go to HelpActionListener cases 0 and 1, and back presses go to a
 * y0_2 callback owned by this activity.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.y0_2;
import androidx.nemosofts.b_2;

import com.homeplayer.pro.R;

import androidx.activity.EdgeToEdge;


import app.handlers.PaddingInsetsListener;
import handlers.HelpActionListener;

import utils.ActivityUtils;

public class OpenVPNHelpActivity extends b_2 {

    public static final int DEFAULT_INT = 0;

    public String source = "";

    @Override
    public final int M() {
        return R.layout.activity_open_vpn_help;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new PaddingInsetsListener(17));

        if (getIntent().hasExtra("from")) {
            source = getIntent().getStringExtra("from");
        }

        // Window and display configuration run after super.onCreate and before the background is
        // set on the root view.
        ActivityUtils.hideSystemUi(this);
        ActivityUtils.enableEdgeToEdge(this);

        // The root background is chosen at runtime by ActivityUtils instead of being fixed in the
        // layout.
        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        ((TextView) findViewById(R.id.tv_help_title)).setText(R.string.openvpn_help_title);
        findViewById(R.id.btn_openvpn_help_open_setup).setOnClickListener(new HelpActionListener(this, 0));
        findViewById(R.id.btn_openvpn_help_get_app).setOnClickListener(new HelpActionListener(this, 1));

        getOnBackPressedDispatcher().addCallback(this, new y0_2(this, 10));
    }
}
