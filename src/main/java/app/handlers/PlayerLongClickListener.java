/*
 * Opens the player menu for one of the four screens of MultipleScreenActivity on a long press.
 * kind 0 to 3 selects which player, view, container, view ids and channel are passed to
 * showPlayerMenu.
 */
package app.handlers;

import android.view.View;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.MultipleScreenActivity;

public final class PlayerLongClickListener implements View.OnLongClickListener {

    /**
     * Fixed at construction, so each of the four screens needs its own listener instance.
     */
    public final int kind;
    public final MultipleScreenActivity activity;

    public PlayerLongClickListener(MultipleScreenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                activity.showPlayerMenu(
                        activity.playerOne,
                        activity.playerViewOne,
                        activity.containerOne,
                        R.id.vw_player_one,
                        R.id.player_one,
                        activity.channelOne);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;

            case 1:
                activity.showPlayerMenu(
                        activity.playerTwo,
                        activity.playerViewTwo,
                        activity.containerTwo,
                        R.id.vw_player_tow,
                        R.id.player_tow,
                        activity.channelTwo);
                return true;

            case 2:
                activity.showPlayerMenu(
                        activity.playerThree,
                        activity.playerViewThree,
                        activity.containerThree,
                        R.id.vw_player_three,
                        R.id.player_three,
                        activity.channelThree);
                return true;

            // Kind 3, and any value outside 0 to 2, lands on the fourth player.
            default:
                activity.showPlayerMenu(
                        activity.playerFour,
                        activity.playerViewFour,
                        activity.containerFour,
                        R.id.vw_player_four,
                        R.id.player_four,
                        activity.channelFour);
                return true;
        }
    }
}
