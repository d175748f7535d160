/*
 * The shrunk lifecycle observer ComponentActivity registers for its back dispatcher (kind 0): once
 * the activity is created, from API level 33 the dispatcher is handed the activity's
 * OnBackInvokedDispatcher.
 */
package e;

import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class c_2 implements LifecycleEventObserver {

    private final int kind;
    private final Object target;
    private final Object owner;

    public c_2(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            ((OnBackPressedDispatcher) target).setOnBackInvokedDispatcher(((ComponentActivity) owner).getOnBackInvokedDispatcher());
        }
    }
}
