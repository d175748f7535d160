/*
 * A tap on one entry of a home screen menu (HomeRowAdapter's menu mode): the adapter's listener,
 * the menu's MultiCallback, opens what the entry at position stands for.
 */
package app.util;

import android.view.View;

import app.api.MultiCallback;
import app.model.MenuItem;
import app.ui.HomeRowAdapter;

public final class ClickHandler implements View.OnClickListener {
    public final HomeRowAdapter adapter;
    public final MenuItem item;
    public final int position;

    public ClickHandler(HomeRowAdapter adapter, MenuItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((MultiCallback) adapter.listener).onMenuItem(item, position);
    }
}
