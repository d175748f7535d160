/*
 * Stand-in for the item animator of the maker's helper library (androidx.nemosofts), which can't
 * be had here; own code written from its callers. The default RecyclerView animations, shortened,
 * and without the cross-fade on changed rows, so long channel and poster lists update without
 * flicker.
 */
package androidx.nemosofts.utils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class OptimizedItemAnimator extends DefaultItemAnimator {

    public static RecyclerView.ItemAnimator create() {
        OptimizedItemAnimator animator = new OptimizedItemAnimator();
        animator.setSupportsChangeAnimations(false);
        animator.setAddDuration(120);
        animator.setRemoveDuration(120);
        animator.setMoveDuration(150);
        return animator;
    }
}
