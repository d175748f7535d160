/*
 * Connects the categories screen's list events to the activity. Selecting moves the adapter's
 * highlight to the position, and a click opens an EPG screen for that category with its id and
 * name as extras.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;

import adapter.CategoryItemListener;

import app.events.ItemEventCallback;

import app.model.Category;

import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.EPGOneActivity;
import lantevik.welmetro.activity.EPGTwoActivity;

public final class CategoriesClickListener implements ItemEventCallback, CategoryItemListener {

    public final CategoriesActivity activity;

    public CategoriesClickListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.categoryAdapter.select(position);
    }

    @Override
    public void onItemClick(int position) {
        // Handle item click
        Intent intent;
        // The "is_theme_epg" preference picks the screen: 1 opens EPGOneActivity, while 2 (the
        // default when unset) or any other value opens EPGTwoActivity.
        if (((SharedPreferences) activity.categoryLoader.second).getInt("is_theme_epg", 2) == 1) {
            intent = new Intent(activity, EPGOneActivity.class);
        } else if (((SharedPreferences) activity.categoryLoader.second).getInt("is_theme_epg", 2) == 2) {
            intent = new Intent(activity, EPGTwoActivity.class);
        } else {
            intent = new Intent(activity, EPGTwoActivity.class);
        }
        // position must be a valid index into activity.categories, whose elements are cast to
        // Category.
        intent.putExtra("cat_id", ((Category) activity.categories.get(position)).id);
        intent.putExtra("cat_name", ((Category) activity.categories.get(position)).name);
        activity.startActivity(intent);
    }
}
