/*
 * Swipes a view away and then collapses the space it took: dismiss slides it out, after which
 * MultiAnimatorListener kind 1 shrinks its height (CollapseUpdateListener) and CollapseEndListener
 * runs onDismiss and gives the view its height back.
 */
package collapse;

import android.view.View;

import androidx.lantevik.material.MultiAnimatorListener;

public class CollapsingViewController {
    public final View view;
    public final long animationTime;
    public final Runnable onDismiss;

    public CollapsingViewController(View view, long animationTime, Runnable onDismiss) {
        this.view = view;
        this.animationTime = animationTime;
        this.onDismiss = onDismiss;
    }

    public void dismiss() {
        view.animate().translationX(view.getWidth()).alpha(0f).setDuration(animationTime)
                .setListener(new MultiAnimatorListener(this, 1));
    }
}
