/*
 * Holds one cast member's photo, name and container, found by id once at construction so binding
 * needs no lookups; the layout must contain iv_cast, tv_cast and ll_cast.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

public final class CastViewHolder extends app.base.BaseViewHolder {

    public final ImageViewRound photo;
    public final TextView name;
    public final LinearLayout container;

    public CastViewHolder(View view) {
        super(view);
        photo = view.findViewById(R.id.iv_cast);
        name = view.findViewById(R.id.tv_cast);
        container = view.findViewById(R.id.ll_cast);
    }
}
