/*
 * Keeps the name, URL text, rounded color background and clickable layout of a single list row.
 * Each view is looked up once by id when the holder is created, so binding can reuse it without
 * searching the view tree again.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;

import com.homeplayer.pro.R;

public final class SingleListHolder extends recycler.BaseViewHolder {
    public final TextView nameText;
    public final TextView urlText;
    public final ImageViewRound colorBackground;
    public final LinearLayout singleLayout;

    public SingleListHolder(View view) {
        super(view);
        this.nameText = view.findViewById(R.id.tv_any_name);
        this.urlText = view.findViewById(R.id.tv_video_url);
        this.colorBackground = view.findViewById(R.id.iv_color_bg);
        this.singleLayout = view.findViewById(R.id.ll_single_list);
    }
}
