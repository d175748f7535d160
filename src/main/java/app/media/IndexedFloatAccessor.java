/*
 * Reads and writes one corner radius of a ShapedDrawable, at a fixed index into its cornerRadii
 * array. A missing array reads as 0 and ignores writes. A changed value redraws the drawable. When
 * a listener is attached, the change also recomputes the shadow offset of the ElevatedView it
 * targets.
 */
package app.media;

import android.graphics.RectF;

import app.player.CallbackAdapter;

import nav.NavigationHelper;

import widget.ElevatedView;

public final class IndexedFloatAccessor extends NavigationHelper {
    /**
     * Position in cornerRadii. The offset formula reads entries 0 to 3, so the array needs at
     * least four.
     */
    public final int index;

    public IndexedFloatAccessor(int i) {
        this.index = i;
    }

    @Override
    public final float getValue(Object obj) {
        float[] radii = ((ShapedDrawable) obj).cornerRadii;

        if (radii != null)
            return radii[this.index];

        return 0.0f;
    }

    @Override
    public final void setValue(ShapedDrawable view, float axisMax) {
        float calculatedCenter;
        float[] localBounds = view.cornerRadii;

        if (localBounds != null) {
            int index = this.index;
            // Writing the value already stored does nothing, which avoids needless redraws.
            if (localBounds[index] != axisMax) {
                localBounds[index] = axisMax;
                CallbackAdapter player = view.listener;
                if (player != null) {
                    PathProvider yAxis = view.pathProvider;

                    if (localBounds != null) {
                        // For radii 10, 10, 30, 30 the center is (30 + 30 - 10 - 10) / 2 = 20, and
                        // the offset below is (int) 2.2 = 2.
                        calculatedCenter = (localBounds[3] + localBounds[2] - localBounds[1]
                                - localBounds[0]) / 2.0f;
                    } else {
                        RectF bounds = view.boundsRect();

                        yAxis.getClass();
                        float _axisMin = view.state.model.topLeft.sizeFor(bounds);

                        calculatedCenter = (_axisMin + view.state.model.bottomLeft.sizeFor(bounds)
                                - view.state.model.bottomRight.sizeFor(bounds)
                                - view.state.model.topRight.sizeFor(bounds)) / 2.0f;
                    }

                    ElevatedView callback = (ElevatedView) player.target;
                    int offset = (int) (calculatedCenter * 0.11f);

                    // The shadow is refreshed and invalidated only when the truncated offset
                    // actually changes.
                    if (callback.shadowOffset != offset) {
                        callback.shadowOffset = offset;
                        callback.refreshShadow();
                        callback.invalidate();
                    }
                }
                view.invalidateSelf();
            }
        }
    }
}
