/*
 * Caches the six views of a VPN profile row, each looked up once by id when the holder is created:
 * four text views for title, username, source and initial, plus the row's root view and its delete
 * button.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.homeplayer.pro.R;

import g5.b1_2;

public final class ProfileHolder extends b1_2 {
    public final TextView titleView;
    public final TextView usernameView;
    public final TextView sourceView;
    public final TextView initialView;
    public final View rootView;
    public final View deleteButton;

    public ProfileHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.tv_profile_title);
        this.usernameView = (TextView) itemView.findViewById(R.id.tv_profile_username);
        this.sourceView = (TextView) itemView.findViewById(R.id.tv_profile_source);
        this.initialView = (TextView) itemView.findViewById(R.id.tv_profile_initial);
        this.rootView = itemView.findViewById(R.id.root_profile);
        this.deleteButton = itemView.findViewById(R.id.btn_profile_delete);
    }
}
