/*
 * Keeps the title, logo and container views of a login list row, found once by id from the
 * inflated row so binding code can reach them without searching again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.homeplayer.pro.R;

import app.base.BaseViewHolder;

public final class LoginListViewHolder extends BaseViewHolder {
    public final TextView title;
    public final ImageView logo;
    public final LinearLayout container;

    public LoginListViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.iv_list_title);
        logo = view.findViewById(R.id.iv_list_logo);
        container = view.findViewById(R.id.rl_login_list);
    }
}
