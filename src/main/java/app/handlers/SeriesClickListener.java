/*
 * Routes a SeriesActivity click by action: reload the selected category, open settings, show the
 * series filter dialog, open the search field, launch category filtering, or close the screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.homeplayer.pro.R;

import app.nav.DialogHelper;
import lantevik.welmetro.activity.FilterCategoriesActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.SettingActivity;

public final class SeriesClickListener implements View.OnClickListener {
    public final SeriesActivity activity;
    public final int action; // 0 = retry, 1 = settings, 2 = filter, 3 = search, 4 = category filter, other = back

    public SeriesClickListener(SeriesActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Retry reloads whichever category is currently selected.
                activity.selectCategory(activity.selectedCategory);
                break;

            case 1:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                break;

            case 2:
                // The chosen filter comes back through SeriesFilterCallback action 0.
                DialogHelper.showFilterDialog(activity, 3, new SeriesFilterCallback(activity, 0));
                break;

            case 3: // open the search field
                if (activity.searchInput != null) {
                    // searchOpen is set first, because the search runnable returns early while it
                    // is false.
                    activity.searchOpen = true;
                    // Any pending refreshTask is removed so it cannot run after the field opens.
                    activity.handler.removeCallbacks(activity.refreshTask);
                    activity.findViewById(R.id.tv_cat_title).setVisibility(View.GONE);
                    activity.searchInput.setVisibility(View.VISIBLE);
                    activity.searchInput.requestFocus();
                    // The keyboard request is posted so that it runs after requestFocus, from the
                    // view's queue.
                    activity.searchInput.post(new SeriesActionRunnable(activity, 2));
                }
                break;

            case 4:
                Intent intent = new Intent(activity, FilterCategoriesActivity.class);
                // The intent carries cat_type "series" and goes through activityLauncher instead
                // of startActivity.
                intent.putExtra("cat_type", "series");
                activity.activityLauncher.launch(intent);
                break;

            default:
                activity.finish();
                break;
        }
    }
}
