/*
 * The search screen's buttons: kind 0 the back arrow closes the screen, kind 1 the search icon
 * starts the search for the typed text.
 */
package handlers;

import android.view.View;

import lantevik.welmetro.activity.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int kind;

    public SearchClickListener(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
        } else {
            activity.performSearch();
        }
    }
}
