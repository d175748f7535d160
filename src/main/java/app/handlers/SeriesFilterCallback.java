/*
 * The series screen's sort dialog (kind 0): once a new order is saved, the selected category
 * loads again in it.
 */
package app.handlers;

import app.nav.ChannelListCallback;
import lantevik.welmetro.activity.SeriesActivity;

public final class SeriesFilterCallback implements ChannelListCallback {
    public final SeriesActivity activity;
    public final int kind;

    public SeriesFilterCallback(SeriesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        activity.selectCategory(activity.selectedCategory);
    }
}
