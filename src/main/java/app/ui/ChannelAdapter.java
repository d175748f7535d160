/*
 * Shows channel cards in a grid, sized in one of two ways fixed by layoutId. With the live channel
 * layout, each card is measured from the parent's width for five columns and scaled from a
 * 123-wide design, and favorites are read from a DatabaseHelper; otherwise each card is a square
 * of a column width worked out at construction. Binding sets the title, the favorite icon and the
 * poster image, falling back to a placeholder, and sends card clicks to an ActionClickListener.
 * preloadRange warms the image loader for a range of rows before they are shown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.material.ImageViewRound;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.List;

import app.api.ActionClickListener;
import app.base.BaseAdapter;
import app.base.BaseViewHolder;
import app.callback.ImageLoader;
import app.callback.ImageRequest;
import app.config.PreloadProvider;
import app.model.CategoryItem;
import lantevik.welmetro.utils.helper.DatabaseHelper;

/**
 * RecyclerView adapter for displaying live TV channels
 * in the channel list.
 */
public final class ChannelAdapter extends BaseAdapter implements PreloadProvider {

    public final List<CategoryItem> channels;
    public final OnPositionClickListener clickListener;
    public final int layoutId;
    public final int columnWidth;
    public final boolean isTvBox;
    public final boolean liveMode;
    public final DatabaseHelper favorites;

    public ChannelAdapter(Context context, List<CategoryItem> channels,
                          OnPositionClickListener clickListener, int layoutId) {
        this.channels = channels;
        this.clickListener = clickListener;
        this.layoutId = layoutId;
        this.isTvBox = DeviceUtils.isTvBox(context);
        // columnWidth is the card size outside live mode, and in live mode it is the fallback
        // column width for layoutCard before the parent has been measured.
        int itemsPerRow = isTvBox ? 8 : 7;
        this.columnWidth = DeviceUtils.getColumnWidth(context, itemsPerRow, 0);
        this.liveMode = layoutId == R.layout.row_live_channel;
        // Only live mode opens the favorites database; binding treats a null helper as having no
        // favorites.
        this.favorites = liveMode ? new DatabaseHelper(context) : null;
        setHasStableIds(true);
    }

    // Designed card width; all card measures scale relative to it
    private static final float CARD_W_DP = 123f;

    /** Lays out an item view for a {@code columns}-wide row and returns the
     *  poster card width. {@code spaced} reserves padding around the card
     *  frame for the focus ring. */
    public static int layoutCard(ViewGroup rv, View item, int columns, int fallbackWidth, boolean spaced) {
        // The list's width is 0 until it is laid out, so the fallback width then stands in for one
        // column.
        int usable = rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
        int perColumn = usable > 0
                ? usable / columns
                : fallbackWidth;
        // The card takes 123/139 of a column and the rest becomes spacing. Example: usable 1390
        // px, 5 columns and density 2 give perColumn 278, card 246, residual 32, ring pad min(10,
        // 16) = 10 and margin 16 - 10 = 6, so 6 + 10 + 246 + 10 + 6 = 278.
        int cardWidth = Math.round(perColumn * CARD_W_DP / 139f);
        int residual = perColumn - cardWidth;
        float scale = item.getResources().getDisplayMetrics().density;
        // The ring pad is capped at half the residual so it never takes more than the spacing;
        // when spaced is false it is 0 and all of the residual goes to margins.
        int maxRingPad = spaced
                ? Math.min(Math.round(5f * scale), residual / 2) : 0;
        int itemMargin = Math.max(0, residual / 2 - maxRingPad);
        // Margins are set only when the item has margin layout params; other params leave the item
        // without margins.
        if (item.getLayoutParams() instanceof ViewGroup.MarginLayoutParams lp) {
            lp.leftMargin = lp.rightMargin = itemMargin;
            lp.topMargin = lp.bottomMargin = itemMargin;
            item.setLayoutParams(lp);
        }
        View container = item.findViewById(R.id.card_container);
        if (container != null) {
            // Clears any padding from the layout so the container matches cardWidth exactly.
            container.setPadding(0, 0, 0, 0);
        }
        View frame = item.findViewById(R.id.card_frame);
        if (frame != null) {
            // symmetric padding reserved for the focus ring
            frame.setPadding(maxRingPad, maxRingPad, maxRingPad, maxRingPad);
        }
        return cardWidth;
    }

    public static int heightForWidth(int width) {
        // Keeps the 123:140 card ratio; for example, a width of 246 gives 280.
        return Math.round(width * 140f / 123f);
    }

    /** Computes a row height for a four-column list from its measured size:
     *  half the usable height minus the margins and the title, but at least the
     *  card height. Returns 0 while the list is not yet measured. */
    public static int computeColumnWidth(RecyclerView rv) {
        // Example: a usable area of 1000 x 800 px gives fillW 250, ideal 221 and vertMargin 28
        // (integer halving drops an odd pixel), so the result is 400 - 28 - titleH - 1, or 252 if
        // that is smaller.
        int usableW = rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
        int usableH = rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
        if (usableW <= 0 || usableH <= 0) return 0;
        int fillW = usableW / 4;
        int ideal = Math.round(fillW * 123f / 139f);
        int vertMargin = (fillW - ideal) / 2 * 2;
        float fontScale = ideal / CARD_W_DP;
        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Measures one bold title line at the scaled 13 px size that applyCardSize gives the
        // title, plus its scaled 5 px top margin.
        paint.setTextSize(13f * fontScale);
        Paint.FontMetrics m = paint.getFontMetrics();
        int titleH = Math.round(fontScale * 5f) + (int) Math.ceil(m.bottom - m.top);
        return Math.max(usableH / 2 - vertMargin - titleH - 1, heightForWidth(ideal));
    }

    /**
     * Sizes the card container to {@code w × naturalHeight} and scales its
     * corner radius, the favorite icon and the title to the card width.
     */
    public static void applyCardSize(View item, int w, int naturalHeight) {
        // resolve every measure to the designed 123-wide ratio
        float s = w / CARD_W_DP;

        // card container: size and scaled corner radius
        View tile = item.findViewById(R.id.card_container);
        if (tile != null) {
            ViewGroup.LayoutParams tp = tile.getLayoutParams();
            // Expects the container to already have layout params; they are changed in place.
            tp.width = w;
            tp.height = naturalHeight;
            tile.setLayoutParams(tp);
            Drawable bg = tile.getBackground();
            // mutate keeps the new corner radius on this card's background only, not on other
            // views that share the drawable's state; clipping to the outline then rounds the
            // poster inside.
            if (bg instanceof GradientDrawable) {
                ((GradientDrawable) bg.mutate()).setCornerRadius(14f * s);
            }
            tile.setClipToOutline(true);
        }

        // favorite icon: scaled size and margins
        View fav = item.findViewById(R.id.iv_live_fav);
        if (fav != null && fav.getLayoutParams() instanceof ViewGroup.MarginLayoutParams fp) {
            // Example: w 246 gives s 2, a 30 px icon and 10 px margins; start and end margins are
            // set as well so that relative margins from the layout do not override them.
            int pad = Math.round(15f * s), m = Math.round(5f * s);
            fp.width = fp.height = pad;
            fp.setMargins(m, m, m, m);
            fp.setMarginStart(m);
            fp.setMarginEnd(m);
            fav.setLayoutParams(fp);
        }

        // title: scaled text size and top margin
        TextView title = item.findViewById(R.id.tv_movie_title);
        if (title != null) {
            // Pixel units tie the text size to the card width; at s 2 the title is 26 px with a 10
            // px top margin.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13f * s);
            if (title.getLayoutParams() instanceof ViewGroup.MarginLayoutParams tl) {
                tl.topMargin = Math.round(5f * s);
                title.setLayoutParams(tl);
            }
        }
    }

    @Override
    public void preloadRange(int firstVisible, int count) {
        // Clamps the range to the list: firstVisible 10, count 8 and 15 channels preload rows 10
        // to 14; null or empty URLs are skipped.
        int end = Math.min(channels.size(), count + firstVisible);
        for (int i = Math.max(0, firstVisible); i < end; i++) {
            String posterUrl = channels.get(i).imageUrl;
            if (posterUrl != null && !posterUrl.isEmpty()) {
                ImageRequest request = ImageLoader.get().load(posterUrl);
                Bitmap.Config config = Bitmap.Config.RGB_565;
                request.setRgb565Config();
                request.preload();
            }
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final ChannelViewHolder2 channelHolder = (ChannelViewHolder2) holder;
        CategoryItem channel = channels.get(position);

        // name must not be null; an empty name hides the title view.
        if (channel.name.isEmpty()) {
            channelHolder.title.setVisibility(View.GONE);
        } else {
            channelHolder.title.setVisibility(View.VISIBLE);
            channelHolder.title.setText(channel.name);

            // Selected state lets the live channel title scroll as a marquee
            if (layoutId == R.layout.row_live_channel) {
                channelHolder.title.setSelected(true);
            }
        }

        // Star layout is hidden; the favorite icon shows only for favorite channels
        View starLayout = channelHolder.starLayout;
        ImageView favIcon = channelHolder.favIcon;
        ImageViewRound poster = channelHolder.poster;
        starLayout.setVisibility(View.GONE);

        // Looks up streamId under "fav_live"; outside live mode favorites is null, so the icon
        // stays hidden. The check runs on every bind because holders are reused.
        if (favIcon != null) {
            favIcon.setVisibility(
                    favorites != null && favorites.isFavourite("fav_live", channel.id)
                            ? View.VISIBLE : View.GONE);
        }

        // Any exception while building the image request leaves the placeholder in the poster
        // instead of escaping from binding.
        try {
            String imageUrl = channel.imageUrl;
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ImageRequest request = ImageLoader.get().load(imageUrl);
                Bitmap.Config config = Bitmap.Config.RGB_565;
                request.setRgb565Config();
                // The placeholder shows while the image loads and if loading fails, and the image
                // appears without a fade.
                request.noFade = true;
                request.placeholder(R.drawable.placeholder_live);
                request.error(R.drawable.placeholder_live);
                request.into(poster, null);
            } else {
                poster.setImageResource(R.drawable.placeholder_live);
            }
        } catch (Exception e) {
            poster.setImageResource(R.drawable.placeholder_live);
        }

        // Clicks are taken on the card frame, the view that carries the focus ring in live mode.
        channelHolder.cardFrame.setOnClickListener(
                new ActionClickListener(10, this, channelHolder));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        // layoutCard reads the parent's width at the time, so a card is sized once when its holder
        // is created and keeps that size when the holder is reused.
        if (liveMode) {
            // five columns per row
            int w = layoutCard(parent, view, 5, columnWidth, isTvBox);
            // card height derived from its width
            int h = heightForWidth(w);
            applyCardSize(view, w, h);
            return new ChannelViewHolder2(view, w, h, true);
        } else {
            // square card of the column width
            return new ChannelViewHolder2(view, columnWidth, columnWidth, false);
        }
    }
}
