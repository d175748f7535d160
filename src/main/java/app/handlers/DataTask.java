/*
 * On a TV the movie screen's categories (kind 3) are shown once the category list is ready: the
 * progress dialog left open by MovieCallback closes, setCategories fills the list, and the focus
 * goes to the selected category so the D-pad starts there.
 */
package app.handlers;

import java.util.ArrayList;

import app.config.AsyncTaskBase;
import lantevik.welmetro.activity.MovieActivity;

public final class DataTask extends AsyncTaskBase {
    public final MovieActivity activity;
    public final ArrayList list;
    public final int kind;

    public DataTask(MovieActivity activity, ArrayList list, int kind) {
        this.activity = activity;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public String doInBackground() {
        return "1";
    }

    @Override
    public void onPostExecute(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        MovieActivity.setCategories(activity, list);
        activity.categoryList.scrollToPosition(activity.selectedCategoryIndex);
        activity.categoryList.requestFocus();
        shutDown();
    }
}
