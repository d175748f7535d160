/*
 * Stand-in for Material's MaterialShapeDrawable with spring-animated corners (newer than the
 * Material on the build, its state private there) as its corner-size property
 * (IndexedFloatAccessor) reads it: cornerRadii are the animated corner sizes, listener is told
 * when they change, pathProvider draws the shape, state.model has the four corners of the shape
 * appearance (sizeFor gives a corner's size within the bounds) and boundsRect gives the bounds.
 */
package app.media;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.player.CallbackAdapter;

public abstract class ShapedDrawable extends Drawable {
    public float[] cornerRadii;
    public CallbackAdapter listener;
    public PathProvider pathProvider;
    public final State state = new State();

    public RectF boundsRect() {
        return new RectF(getBounds());
    }

    /** The drawable's state: its shape appearance. */
    public static class State {
        public ShapeModel model;
    }

    /** The shape appearance: one size per corner. */
    public static class ShapeModel {
        public Corner topLeft;
        public Corner topRight;
        public Corner bottomLeft;
        public Corner bottomRight;
    }

    /** One corner's size within given bounds. */
    public interface Corner {
        float sizeFor(RectF bounds);
    }
}
