/*
 * The owner of ContentAdapter's video grid: it hands the screen that a tapped video is played from.
 */
package handlers;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
