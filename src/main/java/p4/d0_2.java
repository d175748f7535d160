/*
 * media3-ui's PlayerView.ControllerVisibilityListener under its short name: a is
 * onVisibilityChanged.
 */
package p4;

import androidx.media3.ui.PlayerView;

public interface d0_2 extends PlayerView.ControllerVisibilityListener {
    void a(int visibility);

    @Override
    default void onVisibilityChanged(int visibility) {
        a(visibility);
    }
}
