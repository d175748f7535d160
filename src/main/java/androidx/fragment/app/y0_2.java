/*
 * The shrunk OnBackPressedCallback the screens register, one kind per screen. A back gesture does
 * what that screen's back key does in its onKeyDown; the screens that give the back key no
 * handling of their own (9, 10, 11, 16, 17, and 1 which only finishes) close.
 */
package androidx.fragment.app;

import android.app.Activity;

import app.nav.DialogHelper;

import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.UsersListActivity;

public final class y0_2 extends e.e0_2 {

    private final Activity activity;
    private final int kind;

    public y0_2(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void a() {
        switch (kind) {
            case 5: {
                ExoPlayerLiveActivity player = (ExoPlayerLiveActivity) activity;
                if (player.isLocked) {
                    player.setLocked(false);
                } else if (player.isMediaInfoShown || player.isChannelListShown) {
                    player.handleBack();
                } else {
                    player.closeWithReturn();
                }
                return;
            }
            case 2:
            case 3:
            case 8:
            case 12:
            case 14:
            case 18:
                DialogHelper.showExitDialog(activity);
                return;
            case 15:
                ((SignInActivity) activity).openUsersList();
                return;
            case 19:
                ((UsersListActivity) activity).navigateBack();
                return;
            default:
                activity.finish();
        }
    }
}
