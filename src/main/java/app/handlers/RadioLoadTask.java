/*
 * Loads radio data off the UI thread in two stages, chosen by mode. Mode 0 reads the filtered live
 * categories, keeps those whose id is in the favourites query result, updates the category bar and
 * starts a mode 1 task. Mode 1 fills a stream list, narrowed to the selected category when
 * favourites exist and a real category is chosen, and then replaces the activity's streams and
 * refreshes the list. The progress dialog is shown before each stage and dismissed after it.
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

import app.ui.MultiTypeAdapter2;

import api.IdSetQuery;

import app.model.Category;

import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.utils.helper.CategoryListQuery;
import lantevik.welmetro.utils.helper.AppHelper;
import lantevik.welmetro.utils.helper.ListQuery;

import app.config.AsyncTaskBase;

public final class RadioLoadTask extends AsyncTaskBase {

    public final int mode;
    public final RadioActivity activity;
    /**
     * Holds this task's background results; doInBackground fills it and onPostExecute reads it.
     */
    public final ArrayList results;

    public RadioLoadTask(RadioActivity activity, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1 -> {
                this.activity = activity;
                this.results = new ArrayList<>();
            }
            default -> {
                this.activity = activity;
                this.results = new ArrayList<>();
            }
        }
    }

    @Override
    public final String doInBackground() {
        // Returns "0" only when the outer work throws. Failures inside the individual queries are
        // swallowed, so the task still returns "1" with whatever the list holds.
        String res = "1";
        switch (mode) {
            case 0 -> {
                try {
                    results.addAll(activity.dbHelper.getCategories("json_live_cat", activity.sharedPref.getFilter("filter_live")));
                } catch (Exception e) {
                    return "0";
                }
            }
            default -> {
                try {
                    AppHelper dbHelper = activity.dbHelper;
                    ArrayList liveStreams = new ArrayList<>();
                    if (activity.hasFavorites) {
                        String categoryId = activity.selectedCategoryId;
                        // A null, empty or "0" id means no specific category, so the unfiltered
                        // query runs. Example: id "12" uses CategoryListQuery, while id "0" uses
                        // ListQuery.
                        if (categoryId != null && !categoryId.isEmpty() && !"0".equals(categoryId)) {
                            try {
                                dbHelper.query(new CategoryListQuery(4, categoryId, liveStreams));
                            } catch (Exception ignored) {
                            }
                        } else {
                            try {
                                dbHelper.query(new ListQuery(4, liveStreams));
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        try {
                            dbHelper.query(new ListQuery(4, liveStreams));
                        } catch (Exception ignored) {
                        }
                    }
                    results.addAll(liveStreams);
                } catch (Exception e) {
                    return "0";
                }
            }
        }
        return res;
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (mode) {
            case 0 -> {
                String result = (String) o;
                // Once the activity is finishing nothing is updated and no mode 1 stage is
                // started.
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    activity.favoriteCategories.clear();
                    if (!results.isEmpty()) {
                        ArrayList favoriteList = new ArrayList<>();
                        HashSet seenIds = new HashSet<>();
                        try {
                            activity.dbHelper.query(new IdSetQuery(18, seenIds, favoriteList));
                        } catch (Exception ignored) {
                        }
                        // favoriteList is copied into a HashSet so each category id check below is
                        // a hash lookup.
                        HashSet favoriteIds = new HashSet<>(favoriteList);
                        // Categories keep their order from results; any whose id is not in the set
                        // is dropped.
                        for (Object item : results) {
                            Category category = (Category) item;
                            if (favoriteIds.contains(category.id)) {
                                activity.favoriteCategories.add(category);
                            }
                        }
                    }
                    boolean empty = activity.favoriteCategories.isEmpty();
                    activity.hasFavorites = !empty;
                    // With no favourites the bar is hidden and selectedCategoryId is reset to "0",
                    // so the mode 1 stage runs the unfiltered query.
                    if (empty) {
                        activity.selectedCategoryId = "0";
                        activity.categoryRecycler.setVisibility(View.GONE);
                        new RadioLoadTask(activity, 1).execute();
                    } else {
                        activity.categoryRecycler.setVisibility(View.VISIBLE);
                        // A selection of "0", or one no longer among the favourites, falls back to
                        // the first favourite, which exists because the list is non-empty in this
                        // branch.
                        if (activity.selectedCategoryId.equals("0") || activity.indexOfCategory(activity.selectedCategoryId) == -1) {
                            activity.selectedCategoryId = ((Category) activity.favoriteCategories.get(0)).id;
                        }
                        // The adapter is created once with activity.favoriteCategories; later runs
                        // only notify the existing adapter.
                        if (activity.categoryAdapter == null) {
                            activity.categoryAdapter = new MultiTypeAdapter2(activity, activity.favoriteCategories, new RadioListener(activity));
                            activity.categoryRecycler.setAdapter(activity.categoryAdapter);
                        } else {
                            activity.categoryAdapter.notifyDataSetChanged();
                        }
                        int selectedIndex = activity.indexOfCategory(activity.selectedCategoryId);
                        // An index of -1 highlights position 0.
                        activity.categoryAdapter.selectedPosition = selectedIndex != -1 ? selectedIndex : 0;
                        activity.categoryAdapter.notifyDataSetChanged();
                        new RadioLoadTask(activity, 1).execute();
                    }
                }
            }
            default -> {
                String result = (String) o;
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    // Both branches clear streams first, so an empty result empties the shown list
                    // rather than keeping old entries.
                    if (results.isEmpty()) {
                        activity.streams.clear();
                        RadioActivity.updateList(activity);
                    } else {
                        activity.streams.clear();
                        activity.streams.addAll(results);
                        RadioActivity.updateList(activity);
                    }
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0 -> activity.progressDialog.show();
            default -> activity.progressDialog.show();
        }
    }
}
