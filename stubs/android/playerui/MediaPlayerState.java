/*
 * Stand-in for media3-ui's PlayerControlView as its rewritten click handlers
 * (MultiActionClickListener 2-5) and the media route callback (SessionHolder) read it; media3 keeps
 * these fields private. player is the controlled player, toggleState the full-screen flag,
 * mainSettingsAdapter the settings list, settingsWindow the settings popup anchored at
 * anchorView, trackAdapter and optionAdapter its two sub-menus and controls the controls layout
 * manager. showSubmenu shows a sub-menu in the settings popup.
 */
package playerui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;

public class MediaPlayerState extends FrameLayout {
    public Player player;
    public boolean toggleState;
    public MainSettingsAdapter mainSettingsAdapter;
    public PopupWindow settingsWindow;
    public View anchorView;
    public TrackSelectionAdapter trackAdapter;
    public OptionListAdapter optionAdapter;
    public ControlsAnimationHelper controls;
    public Object shownSubmenu;

    public MediaPlayerState(Context context) {
        super(context);
    }

    public void setToggleState(boolean toggleState) {
        this.toggleState = toggleState;
    }

    /** PlayerControlView's posted progress update (DispatchRunnable kind 7): redraws the controls. */
    public void sync() {
        invalidate();
    }

    public void showSubmenu(Object adapter) {
        shownSubmenu = adapter;
        settingsWindow.showAsDropDown(anchorView);
    }
}
