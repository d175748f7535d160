/*
 * Handles two buttons on the library screen: kind 0 flips newestFirst and reloads the list with
 * refresh, and any other kind closes the activity.
 */
package app.handlers;

import android.view.View;

import lantevik.welmetro.activity.LibraryActivity;

public final class LibraryClickListener implements View.OnClickListener {

    public final int kind;
    public final LibraryActivity activity;

    public LibraryClickListener(LibraryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {

            case 0 -> {
                
                activity.newestFirst = !activity.newestFirst;
                activity.refresh();
            }

            default -> {
                
                activity.finish();
            }
        }
    }
}
