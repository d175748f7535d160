/*
 * A step of the live player run later on its main thread: kind 0 starts the current channel once
 * the screen is built, kind 2 zaps forward after a page of channels has loaded (to the next
 * channel, or back to the first when the page brought none), kind 3 fades out the unlock button a
 * few seconds after the locked screen was touched.
 */
package live;

import android.view.View;

import config.ApiConfig;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;

public final class HideControllerRunnable implements Runnable {
    public final ExoPlayerLiveActivity activity;
    public final int kind;

    public HideControllerRunnable(ExoPlayerLiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ExoPlayerLiveActivity a = activity;
        if (a.isFinishing()) return;
        switch (kind) {
            case 0 -> a.loadChannel();
            case 2 -> {
                ApiConfig.position = ApiConfig.position < ApiConfig.liveItems.size() - 1 ? ApiConfig.position + 1 : 0;
                a.recreate();
            }
            default -> {
                if (a.isLocked && a.lockContent != null) {
                    View content = a.lockContent;
                    content.animate().alpha(0f).setDuration(300)
                            .withEndAction(() -> content.setVisibility(View.INVISIBLE)).start();
                }
            }
        }
    }
}
