/*
 * Stand-in for an unknown library listener that a consumer (CallbackAdapter kind 2) hands the
 * AppInitializer to: apply takes it.
 */
package app.welmetro.dispatch;

import app.media.AppInitializer;

public interface CategoryAdapterBase {
    void apply(AppInitializer initializer);
}
