/*
 * One result waiting for its listener: DispatchRunnable kind 0 hands value to callback once, then
 * takes this entry out of its parent's pending set and marks it handled.
 */
package app.welmetro.dispatch;

import java.util.HashSet;
import java.util.Set;

public class CategorySelectListener {

    public final Parent parent;
    public final Callback callback;
    public final Object value;
    public boolean handled;

    public CategorySelectListener(Parent parent, Callback callback, Object value) {
        this.parent = parent;
        this.callback = callback;
        this.value = value;
        parent.pendingListeners.add(this);
    }

    public interface Callback {
        void onResult(Object value);
    }

    /** Owner of the results that are still waiting to be delivered. */
    public static class Parent {
        public final Set<CategorySelectListener> pendingListeners = new HashSet<>();
    }
}
