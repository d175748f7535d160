/*
 * Sends focus back to the selected nav tab when it lands on a different tab, unless it came from
 * inside anchor.
 */
package app.handlers;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import lantevik.welmetro.activity.LibraryActivity;

public final class LibraryFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final LibraryActivity activity;
    public final View anchor;

    public LibraryFocusListener(LibraryActivity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {

        if (oldFocus == null || newFocus == null) {
            return;
        }
        View check = oldFocus;
        // Walks up from oldFocus through parents that are Views. Reaching anchor ends the handler,
        // and the loop stops at the root, whose parent is not a View.
        while (check != null) {
            if (check == anchor) {
                return;
            }
            ViewParent parent = check.getParent();
            check = parent instanceof View ? (View) parent : null;
        }

        // True when newFocus, not oldFocus, is one of navTabs; selectedTab indexes navTabs and
        // must be in range.
        boolean oldIsTab = false;
        for (TextView tab : activity.navTabs) {
            if (tab == newFocus) {
                oldIsTab = true;
                break;
            }
        }
        if (oldIsTab) {
            TextView sel = activity.navTabs[activity.selectedTab];
            if (newFocus != sel) {
                sel.requestFocus();
            }
        }
    }
}
