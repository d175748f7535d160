/*
 * The keyboard action of Live TV's two search fields: kind 0 the channel search, 1 the category
 * search. Either action hides the keyboard and moves the focus into the list the field filters,
 * when that list shows anything.
 */
package app.handlers;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.activity.LiveTvActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final LiveTvActivity activity;
    public final int kind;

    public EditorActionListener(LiveTvActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        RecyclerView list = kind == 0 ? activity.channelList : activity.categoryList;
        if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            list.requestFocus();
        }
        return true;
    }
}
