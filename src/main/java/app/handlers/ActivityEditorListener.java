/*
 * Handles the editor action of a text field on one of several screens: the constructor pairs a
 * target with a kind number, and onEditorAction casts target to the type that kind expects. Most
 * branches hide the soft keyboard using the window token of the view that currently has focus.
 * Some then move focus into the screen's list, and the search screen also starts its search. Some
 * branches react to any action, while others react only to the search action.
 */
package app.handlers;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import fragment.FragmentScreen;
import lantevik.welmetro.activity.CatchUpActivity;
import lantevik.welmetro.activity.CatchUpLiveActivity;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.FilterActivity;
import lantevik.welmetro.activity.FilterPlaylistActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.SeriesActivity;

/**
 * Hides the soft keyboard when an editor action fires; {@code kind} selects the screen it belongs to.
 */
public final class ActivityEditorListener implements TextView.OnEditorActionListener {

    /**
     * Selects the branch: 0 to 7 each expect a specific activity as target, and any other value
     * expects a FragmentScreen.
     */
    public final int kind;
    /**
     * Kept as Object and cast on every event, so a target that does not match kind only fails,
     * with ClassCastException, when the first editor action fires.
     */
    public final Object target;

    public ActivityEditorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Each branch returns true whatever actionId is, so the field never gets the framework's
        // default handling of the action.
        switch (kind) {
            case 0: {
                CatchUpActivity self = (CatchUpActivity) target;
                InputMethodManager inputMethodManager = (InputMethodManager) self.getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focus = self.getCurrentFocus();
                // With no focused view there is no window token to hand over, so the keyboard is
                // left alone.
                if (focus != null) {
                    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 1: {
                CatchUpLiveActivity self = (CatchUpLiveActivity) target;
                InputMethodManager inputMethodManager = (InputMethodManager) self.getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focus = self.getCurrentFocus();
                if (focus != null) {
                    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 2: {
                CategoriesActivity self = (CategoriesActivity) target;
                InputMethodManager inputMethodManager = (InputMethodManager) self.getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focus = self.getCurrentFocus();
                if (focus != null) {
                    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Focus moves to recyclerView only when a view had focus and the keyboard was
                    // hidden.
                    self.recyclerView.requestFocus();
                }
                return true;
            }
            case 3: {
                FilterActivity self = (FilterActivity) target;
                // Only the search action hides the keyboard; done, next or a plain Enter key event
                // are consumed without doing anything.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) self.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(self.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 4: {
                FilterPlaylistActivity self = (FilterPlaylistActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) self.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(self.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 5: {
                MovieActivity self = (MovieActivity) target;
                InputMethodManager inputMethodManager = (InputMethodManager) self.getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focus = self.getCurrentFocus();
                if (focus != null) {
                    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Unlike case 2, this runs even when no view had focus, and it is skipped when
                // movies is empty so focus is not moved into an empty list.
                if (!self.movies.isEmpty()) {
                    self.movieList.requestFocus();
                }
                return true;
            }
            case 6: {
                SearchActivity self = (SearchActivity) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) self.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(self.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // performSearch runs only for the search action, and only after the keyboard
                    // is hidden.
                    self.performSearch();
                }
                return true;
            }
            case 7: {
                SeriesActivity self = (SeriesActivity) target;
                InputMethodManager inputMethodManager = (InputMethodManager) self.getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focus = self.getCurrentFocus();
                if (focus != null) {
                    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Same rule as case 5, applied to SeriesActivity's movies and movieList.
                if (!self.movies.isEmpty()) {
                    self.movieList.requestFocus();
                }
                return true;
            }
            // Any kind outside 0 to 7 lands here; requireActivity throws IllegalStateException if
            // the fragment is not attached, so this branch must only fire while it is.
            default: {
                FragmentScreen self = (FragmentScreen) target;
                InputMethodManager inputMethodManager = (InputMethodManager) self.requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focus = self.requireActivity().getCurrentFocus();
                if (focus != null) {
                    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
        }
    }
}
