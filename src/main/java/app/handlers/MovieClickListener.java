/*
 * Routes movie screen clicks by mode: settings, an options dialog, opening search, the category
 * filter screen, closing the screen, or reselecting the current category.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.homeplayer.pro.R;

import lantevik.welmetro.activity.FilterCategoriesActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SettingActivity;

import app.nav.DialogHelper;

public final class MovieClickListener implements View.OnClickListener {

    public final int mode;
    public final MovieActivity activity;

    public MovieClickListener(MovieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> activity.startActivity(new Intent(activity, SettingActivity.class));
            case 1 -> DialogHelper.showFilterDialog(activity, 2, new MovieDialogCallback(activity, 1));
            case 2 -> {
                // Without a search box, mode 2 does nothing.
                if (activity.searchEdit == null) {
                    return;
                }
                activity.searchVisible = true;
                // Pending refreshRunnable callbacks are removed, so a queued refresh does not run
                // after search opens.
                activity.refreshHandler.removeCallbacks(activity.refreshRunnable);
                activity.findViewById(R.id.tv_cat_title).setVisibility(View.GONE);
                activity.searchEdit.setVisibility(View.VISIBLE);
                activity.searchEdit.requestFocus();
                // The keyboard request is posted, so it runs after the focus request has been
                // handled.
                activity.searchEdit.post(new MovieSearchRunnable(activity,1));
            }
            case 3 -> {
                Intent intent = new Intent(activity, FilterCategoriesActivity.class);
                intent.putExtra("cat_type", "movie");
                // Launched through resultLauncher, so the filter screen's result comes back to the
                // movie screen.
                activity.resultLauncher.launch(intent);
            }
            case 4 -> activity.finish();
            default -> activity.selectCategory(activity.selectedCategoryIndex);
        }
    }

}
