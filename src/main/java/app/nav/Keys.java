/*
 * The two buttons of the sort-order dialog (DialogHelper.showFilterDialog). Cancel (action 0) only
 * closes it. Submit (action 1) stores the checked choice, DialogHelper.filterEnabled, under the
 * key of type (1 live_order, 2 movie_order, 3 series_order, 4 episodes_order), closes the dialog
 * and has the screen reload its list in that order.
 */
package app.nav;

import android.view.View;

import lantevik.welmetro.utils.helper.AppHelper;

public final class Keys implements View.OnClickListener {
    public final int type;
    public final AppHelper appHelper;
    public final ChannelListCallback callback;
    public final int action;

    public Keys(int type, AppHelper appHelper, ChannelListCallback callback, int action) {
        this.type = type;
        this.appHelper = appHelper;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            DialogHelper.dismissDialog();
            return;
        }
        String key = type == 1 ? "live_order" : type == 2 ? "movie_order" : type == 3 ? "series_order" : type == 4 ? "episodes_order" : null;
        if (key != null) {
            appHelper.setBoolean(key, Boolean.TRUE.equals(DialogHelper.filterEnabled));
        }
        DialogHelper.dismissDialog();
        callback.onFinished();
    }
}
