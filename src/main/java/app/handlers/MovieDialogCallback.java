/*
 * The movie screen's sort dialog (kind 1): once a new order is saved, the selected category loads
 * again in it.
 */
package app.handlers;

import app.nav.ChannelListCallback;
import lantevik.welmetro.activity.MovieActivity;

public final class MovieDialogCallback implements ChannelListCallback {
    public final MovieActivity activity;
    public final int kind;

    public MovieDialogCallback(MovieActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        activity.selectCategory(activity.selectedCategoryIndex);
    }
}
