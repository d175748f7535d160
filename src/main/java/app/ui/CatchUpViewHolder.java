/*
 * Keeps the title, icon and container views of a catch-up row, found once by id when the holder is
 * created; binding code fills them in later.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.homeplayer.pro.R;

import app.base.BaseViewHolder;

public final class CatchUpViewHolder extends BaseViewHolder {
    public final TextView title;
    public final ImageView icon;
    public final RelativeLayout container;

    public CatchUpViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.tv_cat);
        icon = view.findViewById(R.id.iv_catch_up);
        container = view.findViewById(R.id.rl_cat);
    }
}
