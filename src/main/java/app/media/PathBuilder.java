/*
 * material's ShapePath under the name ArcCommand draws a corner on: begin(startY, startAngle,
 * sweepAngle) is reset(0, startY, startAngle, sweepAngle), lineTo is lineTo.
 */
package app.media;

import com.google.android.material.shape.ShapePath;

public final class PathBuilder {

    private final ShapePath path;

    public PathBuilder(ShapePath path) {
        this.path = path;
    }

    public void begin(float startY, float shadowStartAngle, float shadowSweepAngle) {
        path.reset(0, startY, shadowStartAngle, shadowSweepAngle);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
