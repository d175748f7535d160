/*
 * The catch-up screen's category pick, once the ad gate lets it through: opens the category's
 * catch-up channels with its id and name.
 */
package handlers;

import android.content.Intent;

import app.events.ItemEventCallback;
import app.model.Category;
import lantevik.welmetro.activity.CatchUpActivity;
import lantevik.welmetro.activity.CatchUpLiveActivity;

public final class CategorySelectListener implements ItemEventCallback {
    public final CatchUpActivity activity;

    public CategorySelectListener(CatchUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= activity.items.size()) return;
        Category category = (Category) activity.items.get(position);
        Intent intent = new Intent(activity, CatchUpLiveActivity.class);
        intent.putExtra("cat_id", category.id);
        intent.putExtra("cat_name", category.name);
        activity.startActivity(intent);
    }
}
