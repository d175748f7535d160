/*
 * Looks up the four views of a user row once, so a binder can set the account title, the secondary
 * label and the expiry text and style the background. The fields are final, so they point at the
 * same views for the holder's whole life.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

/**
 * Holds references to the views of a user row for
 * efficient reuse during RecyclerView binding.
 */
public final class UserViewHolder extends app.base.BaseViewHolder {

    public final TextView nameText;
    public final TextView subText;
    public final TextView expiryText;
    public final RelativeLayout backgroundLayout;

    public UserViewHolder(View itemView) {
        super(itemView);

        // Primary account title
        nameText = itemView.findViewById(R.id.tv_users_list);
        // Secondary label
        subText = itemView.findViewById(R.id.tv_users_list_sub);
        // Expiry date label
        expiryText = itemView.findViewById(R.id.tv_users_expiry);
        // Root background
        backgroundLayout = itemView.findViewById(R.id.rl_users_bg);
        // Inner relative layout, looked up but not used
        RelativeLayout innerLayout = itemView.findViewById(R.id.rl_users_list);
    }
}
