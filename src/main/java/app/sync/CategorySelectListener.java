/*
 * media3-dash's PlayerEmsgHandler.PlayerEmsgCallback under a readable name.
 */
package app.sync;

import androidx.media3.exoplayer.dash.PlayerEmsgHandler;

public interface CategorySelectListener extends PlayerEmsgHandler.PlayerEmsgCallback {
}
