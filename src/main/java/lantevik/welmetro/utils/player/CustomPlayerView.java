/*
 * The live player's media3 PlayerView with its own small indicator: volume changes (with a
 * speaker icon that shows muted or not) and brightness swipes show their level in the middle of
 * the video until volumeHideRunnable hides it again. A vertical swipe on the left half changes the
 * window brightness through the BrightnessControl that the screen sets. d() and i() hide and show
 * the controller, and D is the controller view when the layout gives the player one of that type.
 */
package lantevik.welmetro.utils.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import gesture.BrightnessControl;

public class CustomPlayerView extends PlayerView {

    public p4.v_2 D;

    private BrightnessControl brightnessControl;
    private TextView indicator;

    /** Hides the volume and brightness indicator. */
    public final Runnable volumeHideRunnable = () -> {
        if (indicator != null) {
            indicator.setVisibility(View.GONE);
        }
    };
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean brightnessDrag;

    public CustomPlayerView(Context context) {
        this(context, null);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Object controller = findViewById(androidx.media3.ui.R.id.exo_controller);
        if (controller instanceof p4.v_2) {
            D = (p4.v_2) controller;
        }
    }

    /** Hides the controller at once. */
    public void d() {
        hideController();
    }

    /** Shows the controller. */
    public void i() {
        showController();
    }

    public void setBrightnessControl(BrightnessControl brightnessControl) {
        this.brightnessControl = brightnessControl;
    }

    /** Shows the indicator with a speaker icon, struck through when the volume was at 0. */
    public void setIconVolume(boolean audible) {
        TextView view = indicator();
        view.setCompoundDrawablesWithIntrinsicBounds(audible
                ? android.R.drawable.ic_lock_silent_mode_off : android.R.drawable.ic_lock_silent_mode, 0, 0, 0);
        view.setVisibility(View.VISIBLE);
    }

    /** Colours the indicator's text to stand out, or back to white. */
    public void setHighlight(boolean highlight) {
        indicator().setTextColor(highlight ? 0xFF4FC3F7 : Color.WHITE);
    }

    /** Shows text (a volume or brightness level) in the indicator. */
    public void showIndicator(String text) {
        TextView view = indicator();
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    private TextView indicator() {
        if (indicator == null) {
            indicator = new TextView(getContext());
            indicator.setTextColor(Color.WHITE);
            indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            int padding = Math.round(12 * getResources().getDisplayMetrics().density);
            indicator.setPadding(padding, padding / 2, padding, padding / 2);
            indicator.setCompoundDrawablePadding(padding / 2);
            indicator.setGravity(Gravity.CENTER);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0x99000000);
            background.setCornerRadius(padding);
            indicator.setBackground(background);
            indicator.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            FrameLayout overlay = getOverlayFrameLayout();
            if (overlay != null) {
                overlay.addView(indicator, params);
            } else {
                addView(indicator, params);
            }
        }
        return indicator;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (brightnessControl == null || !getUseController()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastY = downY;
                brightnessDrag = false;
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (!brightnessDrag && downX < getWidth() / 2f
                        && Math.abs(event.getY() - downY) > touchSlop
                        && Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX)) {
                    brightnessDrag = true;
                    removeCallbacks(volumeHideRunnable);
                }
                if (brightnessDrag && getHeight() > 0) {
                    // Dragging up the full height brightens from dark to full.
                    int percent = brightnessControl.changeBrightness((lastY - event.getY()) / getHeight());
                    lastY = event.getY();
                    indicator().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    showIndicator(percent + "%");
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (brightnessDrag) {
                    brightnessDrag = false;
                    postDelayed(volumeHideRunnable, 800);
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }
}
