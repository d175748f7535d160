/*
 * Receives the reload and logout confirmations of HalloweenActivity: kind 4 reloads live TV, 5
 * movies and 7 (or any other kind) series; the logout is PlayBox's, the screen Halloween is built
 * on.
 */
package app.handlers2;

import app.nav.LogoutListener;
import app.nav.ReloadListener;
import lantevik.welmetro.activity.ui.HalloweenActivity;

public final class HalloweenActionHandler implements ReloadListener, LogoutListener {

    public final int kind;
    public final HalloweenActivity activity;

    public HalloweenActionHandler(HalloweenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReload() {
        switch (kind) {
            case 4 -> activity.loadLive();
            case 5 -> activity.loadMovies();
            default -> activity.loadSeries();
        }
    }

    @Override
    public void onLogout() {
        new PlayBoxActionHandler(activity, 0).onLogout();
    }
}
