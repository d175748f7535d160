/*
 * Full-screen welcome dialog that can only be closed by its caller. A null name is stored as an
 * empty string and any other name is trimmed. When the name is not empty, it is shown in a name
 * view that starts hidden. After the layout is set, the window gets the shared style and fills the
 * whole screen.
 */
package app.nav;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.homeplayer.pro.R;

import utils.ActivityUtils;

public final class WelcomeDialog extends Dialog {

    public final String welcomeName;

    public WelcomeDialog(Context context, String welcomeName) {
        super(context, R.style.FullScreenDialogTheme);
        // Trimming means "  Ann " is shown as "Ann", while null or blank input leaves the name
        // view untouched.
        this.welcomeName = welcomeName != null ? welcomeName.trim() : "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_login);
        // Back presses and outside taps are both disabled, so the dialog stays until code
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView welcomeNameView = findViewById(R.id.dialog_welcome_name);
        // The view is checked for null in case the layout lacks it, and it is made visible only
        // when there is a name to show.
        if (welcomeNameView != null && !welcomeName.isEmpty()) {
            welcomeNameView.setText(welcomeName);
            welcomeNameView.setVisibility(View.VISIBLE);
        }

        Window window = getWindow();
        if (window != null) {
            ActivityUtils.applyWindowStyle(window);
            // The params object only carries MATCH_PARENT for both sizes, so the window covers the
            // full screen.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setLayout(params.width, params.height);
        }
    }
}
