/*
 * The view whose icon tint an animated drawable follows: its tint list and current drawable state.
 */
package tint;

import android.content.res.ColorStateList;

public class TintOwner {
    public ColorStateList iconTintList;
    public int[] currentState = new int[0];
}
