/*
 * Shows radio stations as a grid of square posters. The column count depends on the device, 8 on a
 * TV box and 6 otherwise, and the resulting column width sets the size of each poster and its
 * card. Posters load from the item's image URL, with a solid color when there is none. A tap on a
 * card is passed to ActionClickListener with code 24 and the holder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.nemosofts.material.ImageViewRound;
import androidx.nemosofts.utils.DeviceUtils;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lantevik.welmetro.activity.RadioActivity;

import app.api.ActionClickListener;
import app.utils.LayoutInflaterUtils;
import app.config.AppHelper;
import app.handlers.RadioListener;
import app.model.CategoryItem;
import g5.b0_2;
import g5.b1_2;

public final class RadioListAdapter extends b0_2 {
    public final List items;
    public final int columnWidth;
    public final RadioListener listener;
    public final boolean isTvBox;

    public RadioListAdapter(RadioActivity mainActivity, ArrayList list, RadioListener radioListener) {
        boolean isTvBox = DeviceUtils.isTvBox(mainActivity);
        this.isTvBox = isTvBox;
        int n = isTvBox ? 8 : 6;
        this.items = list;
        this.listener = radioListener;
        // Computed once at construction; every bind reuses it.
        this.columnWidth = DeviceUtils.getColumnWidth(mainActivity, n, 0);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow the position rather than the station.
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(b1_2 baseViewHolder, int position) {
        RadioHolder viewHolder = (RadioHolder) baseViewHolder;
        CategoryItem item = (CategoryItem) ((List) this.items).get(position);

        viewHolder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageViewRound imageView = viewHolder.poster;
        int size = this.columnWidth;
        // Poster and card get the same square params, columnWidth on each side, replacing those
        // declared in the layout.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        View view = viewHolder.card;
        view.setLayoutParams(new RelativeLayout.LayoutParams(size, size));

        try {
            String url = item.imageUrl;
            // A null or empty URL shows the bg_color_load color directly and makes no request.
            if (url == null || url.isEmpty()) {
                imageView.setImageResource(R.color.bg_color_load);
            } else {
                qe.g0 imageRequest = qe.a0_2.d().e(url);
                // On a TV box the request uses the column width for both sides; other devices
                // always pass 300 by 300.
                int w = this.isTvBox ? size : 300;
                int h = this.isTvBox ? size : 300;
                imageRequest.b.a(w, h);
                imageRequest.a();
                imageRequest.c = true;
                imageRequest.i(R.color.bg_color_load);
                imageRequest.d(R.color.bg_color_load);
                imageRequest.g(imageView, null);
            }
        } catch (Exception g) {
            Random r = AppHelper.random;
        }

        view.setOnClickListener(new ActionClickListener(24, this, viewHolder));
    }

    @Override
    public final b1_2 onCreateViewHolder(ViewGroup viewGroup, int n) {
        View v = LayoutInflaterUtils.inflate(viewGroup, R.layout.row_list_radio, viewGroup, false);
        return new RadioHolder(v);
    }
}
