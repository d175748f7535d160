/*
 * Keeps the text, icon and clickable layout of a clear row. They are found by id once at creation,
 * so later binding reuses the same view references.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.homeplayer.pro.R;

public final class ClearHolder extends app.base.BaseViewHolder {
    public final TextView clearText;
    public final ImageView iconImage;
    public final RelativeLayout clearLayout;

    public ClearHolder(View itemView) {
        super(itemView);
        this.clearText = itemView.findViewById(R.id.tv_clear);
        this.iconImage = itemView.findViewById(R.id.iv_icon);
        this.clearLayout = itemView.findViewById(R.id.rl_clear);
    }
}
