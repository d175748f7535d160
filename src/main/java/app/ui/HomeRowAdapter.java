/*
 * Binds one horizontal home-screen row whose kind is fixed at construction: movie or series
 * banners, movie or series posters, or menu entries. Each constructor stores the list and the
 * listener untyped and precomputes a column width and an item height. Every later callback
 * switches on mode to choose the layout, the holder class, the casts and the image handling. Bound
 * items load their cover through requests from qe.a0_2.d().e(url) and get a click listener built
 * around this adapter. The mode chosen at construction must therefore agree with the element type
 * of the list and with the listener passed in.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ActionClickListener;
import app.api.MultiCallback;
import app.handlers2.PaletteCallback;
import app.model.MenuItem;
import app.model.MovieItem;
import app.model.SeriesItem;
import app.util.ClickHandler;
import app.utils.LayoutInflaterUtils;

public final class HomeRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Row type: 0 movie banner, 1 series banner, 2 movie poster, 3 series poster, 4 menu
    public final int mode;

    /**
     * Raw list whose element type is set by the constructor: MovieItem for modes 0 and 2,
     * SeriesItem for 1 and 3, and MenuItem for 4. Binding casts on that assumption.
     */
    public final List items;
    /**
     * Held as Object because each mode takes a different interface: ItemPosition for both banner
     * modes, and OnItemActionListener, OnItemActionListener2 or MultiCallback for the others.
     */
    public final Object listener;
    /**
     * Pixel width shared by every item. It and itemHeight are final, so they stay fixed for the
     * adapter's lifetime and a size change needs a new adapter.
     */
    public final int columnWidth;
    public final int itemHeight;

    /**
     * Movie banner row. The width comes from DeviceUtils.getColumnWidth with 2 and the height is a
     * third of it, so a width of 600 gives 200, which is later drawn 1.1 times taller.
     */
    public HomeRowAdapter(Context context, ArrayList<MovieItem> items, ItemPosition listener) {
        this.mode = 0;
        this.items = items;
        this.listener = listener;
        this.columnWidth = DeviceUtils.getColumnWidth(context, 2, 0);
        this.itemHeight = columnWidth / 3;
        // Stable ids must be enabled before an observer is attached, which is why this is done in
        // the constructor. The ids themselves come from getItemId.
        setHasStableIds(true);
    }

    /**
     * Series banner row, sized like the movie banner. The unused byte parameter only keeps the
     * signature distinct: ArrayList<MovieItem> and ArrayList<SeriesItem> erase to the same type,
     * so without it this would clash with the movie banner constructor.
     */
    public HomeRowAdapter(Context context, ArrayList<SeriesItem> items, ItemPosition listener, byte b) {
        this.mode = 1;
        this.items = items;
        this.listener = listener;
        this.columnWidth = DeviceUtils.getColumnWidth(context, 2, 0);
        this.itemHeight = columnWidth / 3;
        setHasStableIds(true);
    }

    /**
     * Movie poster row. The width comes from getColumnWidth with 6 and the height is scaled by
     * 194/156, multiplying first so integer division loses less; a width of 200 gives 38800 / 156
     * = 248.
     */
    public HomeRowAdapter(Context context, ArrayList<MovieItem> items, OnItemActionListener listener) {
        this.mode = 2;
        this.items = items;
        this.listener = listener;
        this.columnWidth = DeviceUtils.getColumnWidth(context, 6, 0);
        this.itemHeight = columnWidth * 194 / 156;
        setHasStableIds(true);
    }

    /**
     * Series poster row, sized like the movie posters. It differs from the movie poster
     * constructor only by its listener type, which is what lets both overloads coexist.
     */
    public HomeRowAdapter(Context context, ArrayList<SeriesItem> items, OnItemActionListener2 listener) {
        this.mode = 3;
        this.items = items;
        this.listener = listener;
        this.columnWidth = DeviceUtils.getColumnWidth(context, 6, 0);
        this.itemHeight = columnWidth * 194 / 156;
        setHasStableIds(true);
    }

    /**
     * Menu row. The width comes from getColumnWidth with 4 and the height is a third of that.
     * Stable ids stay off here, which matches getItemId falling back to the inherited method for
     * this mode.
     */
    public HomeRowAdapter(Context context, ArrayList<MenuItem> items, MultiCallback listener) {
        this.mode = 4;
        this.items = items;
        this.listener = listener;
        this.columnWidth = DeviceUtils.getColumnWidth(context, 4, 0);
        this.itemHeight = columnWidth / 3;
    }

    @Override
    public int getItemCount() {
        // Every mode returns the list size. The menu branch reaches it through an ArrayList cast,
        // which gives the same count.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return items.size();
            default:
                return ((ArrayList<?>) items).size();
        }
    }
    
    @Override
    public long getItemId(int position) {
        // For the four content modes an id equals the adapter position, so an item keeps its id
        // only while it keeps its place in the list. For the menu mode the inherited method
        // returns RecyclerView.NO_ID.
        return switch (mode) {
            case 0 -> position;
            case 1 -> position;
            case 2 -> position;
            case 3 -> position;
            default -> super.getItemId(position);
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored and the holder class follows mode alone, so one adapter
        // only ever creates one kind of holder. Both banner modes share row_list_movie_banner and
        // both poster modes share row_home_poster; each pair differs only in its holder class.
        return switch (mode) {
            case 0 -> {
                View view = LayoutInflaterUtils.inflate(parent, R.layout.row_list_movie_banner, parent, false);
                yield new MovieCardHolder(view);
            }
            case 1 -> {
                View view = LayoutInflaterUtils.inflate(parent, R.layout.row_list_movie_banner, parent, false);
                yield new MovieCardViewHolder(view);
            }
            case 2 -> {
                View view2 = LayoutInflaterUtils.inflate(parent, R.layout.row_home_poster, parent, false);
                yield new PosterViewHolder(view2);
            }
            case 3 -> {
                View view2 = LayoutInflaterUtils.inflate(parent, R.layout.row_home_poster, parent, false);
                yield new PosterHolder(view2);
            }
            default -> {
                View view = LayoutInflaterUtils.inflate(parent, R.layout.row_list_menu, parent, false);
                // MenuViewHolder looks nothing up itself, so its three views are assigned here
                // right after construction. Binding relies on them being non-null.
                MenuViewHolder menu = new MenuViewHolder(view);
                menu.layout = view.findViewById(R.id.rl_setting);
                menu.titleText = view.findViewById(R.id.tv_setting);
                menu.iconImage = view.findViewById(R.id.iv_setting);
                yield menu;
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0 -> {
                // Banner views get the full column width and 1.1 times itemHeight, so a 600 width
                // gives 600 by 220. The layout params are reset on every bind.
                MovieCardHolder movieCard = (MovieCardHolder) holder;
                MovieItem data1 = (MovieItem) items.get(position);

                movieCard.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
                movieCard.poster.setLayoutParams(
                        new RelativeLayout.LayoutParams(columnWidth, (int) (itemHeight * 1.1))
                );
                movieCard.card.setLayoutParams(
                        new RelativeLayout.LayoutParams(columnWidth, (int) (itemHeight * 1.1))
                );

                movieCard.title.setText(data1.name);
                // Only a rating of exactly "0" hides the star container. Any other value,
                // including an empty one, is written into the rating text.
                if (!data1.rating.isEmpty() && data1.rating.equals("0")) {
                    movieCard.starContainer.setVisibility(View.GONE);
                } else {
                    movieCard.starContainer.setVisibility(View.VISIBLE);
                    movieCard.rating.setText(data1.rating);
                }

                // For a non-empty cover URL, three requests are built for the same URL: one for
                // the poster, one for the home poster, and a third sized 100 by 100 that is handed
                // a PaletteCallback with this holder and 1. Without a URL, both images get the
                // vertical placeholder directly.
                try {
                    String cover = data1.imageUrl;
                    if (cover != null && !cover.isEmpty()) {
                        qe.g0 posterRequest = qe.a0_2.d().e(cover);
                        posterRequest.i(R.drawable.placeholder_vertical);
                        posterRequest.d(R.drawable.placeholder_vertical);
                        posterRequest.g(movieCard.poster, null);
                        qe.g0 homePosterRequest = qe.a0_2.d().e(cover);
                        homePosterRequest.i(R.drawable.placeholder_vertical);
                        homePosterRequest.d(R.drawable.placeholder_vertical);
                        homePosterRequest.g(movieCard.homePoster, null);
                        qe.g0 paletteRequest = qe.a0_2.d().e(cover);
                        paletteRequest.a();
                        paletteRequest.b.a(100, 100);
                        paletteRequest.h(new PaletteCallback(movieCard, 1));
                    } else {
                        movieCard.poster.setImageResource(R.drawable.placeholder_vertical);
                        movieCard.homePoster.setImageResource(R.drawable.placeholder_vertical);
                    }
                } catch (Exception e) {
                    movieCard.poster.setImageResource(R.drawable.placeholder_vertical);
                    movieCard.homePoster.setImageResource(R.drawable.placeholder_vertical);
                }

                // Clicks go through ActionClickListener with code 5, this adapter and the holder.
                // The MovieItem itself is not passed in.
                movieCard.card.setOnClickListener(new ActionClickListener(5, this, movieCard));
            }

            case 1 -> {
                // Series banners repeat the movie banner steps using the SeriesItem fields and
                // MovieCardViewHolder. The third request passes 2 instead of 1 to PaletteCallback,
                // and clicks use code 6.
                MovieCardViewHolder seriesCard = (MovieCardViewHolder) holder;
                SeriesItem data2 = (SeriesItem) items.get(position);

                seriesCard.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                seriesCard.posterImage.setLayoutParams(
                        new RelativeLayout.LayoutParams(columnWidth, (int) (itemHeight * 1.1))
                );
                seriesCard.card.setLayoutParams(
                        new RelativeLayout.LayoutParams(columnWidth, (int) (itemHeight * 1.1))
                );

                seriesCard.titleText.setText(data2.name);
                if (!data2.rating.isEmpty() && data2.rating.equals("0")) {
                    seriesCard.starLayout.setVisibility(View.GONE);
                } else {
                    seriesCard.starLayout.setVisibility(View.VISIBLE);
                    seriesCard.ratingText.setText(data2.rating);
                }

                try {
                    String cover2 = data2.cover;
                    if (cover2 != null && !cover2.isEmpty()) {
                        qe.g0 posterRequest = qe.a0_2.d().e(cover2);
                        posterRequest.i(R.drawable.placeholder_vertical);
                        posterRequest.d(R.drawable.placeholder_vertical);
                        posterRequest.g(seriesCard.posterImage, null);
                        qe.g0 homePosterRequest = qe.a0_2.d().e(cover2);
                        homePosterRequest.i(R.drawable.placeholder_vertical);
                        homePosterRequest.d(R.drawable.placeholder_vertical);
                        homePosterRequest.g(seriesCard.homePosterImage, null);
                        qe.g0 paletteRequest = qe.a0_2.d().e(cover2);
                        paletteRequest.a();
                        paletteRequest.b.a(100, 100);
                        paletteRequest.h(new PaletteCallback(seriesCard, 2));
                    } else {
                        seriesCard.posterImage.setImageResource(R.drawable.placeholder_vertical);
                        seriesCard.homePosterImage.setImageResource(R.drawable.placeholder_vertical);
                    }
                } catch (Exception e) {
                    seriesCard.posterImage.setImageResource(R.drawable.placeholder_vertical);
                    seriesCard.homePosterImage.setImageResource(R.drawable.placeholder_vertical);
                }

                seriesCard.card.setOnClickListener(new ActionClickListener(6, this, seriesCard));
            }

            case 2 -> {
                PosterViewHolder view = (PosterViewHolder) holder;
                MovieItem data = (MovieItem) items.get(position);

                // Poster cells are exactly columnWidth by itemHeight. The image request is given
                // the same dimensions before its remaining calls.
                view.poster.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, itemHeight));
                view.cardFrame.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, itemHeight));
                view.poster.setContentDescription(data.name);

                try {
                    String cover = data.imageUrl;
                    if (cover != null && !cover.isEmpty()) {
                        qe.g0 request = qe.a0_2.d().e(cover);
                        request.b.a(columnWidth, itemHeight);
                        request.a();
                        request.i(R.drawable.placeholder_vertical);
                        request.d(R.drawable.placeholder_vertical);
                        request.g(view.poster, null);
                    } else {
                        view.poster.setImageResource(R.drawable.placeholder_vertical);
                    }
                } catch (Exception e) {
                    view.poster.setImageResource(R.drawable.placeholder_vertical);
                }

                // Movie poster clicks use ActionClickListener code 18; the series posters below
                // use 19.
                view.cardFrame.setOnClickListener(new ActionClickListener(18, this, view));
            }

            case 3 -> {
                // Same steps as the movie poster, with PosterHolder and a SeriesItem.
                PosterHolder view = (PosterHolder) holder;
                SeriesItem data = (SeriesItem) items.get(position);

                view.posterImage.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, itemHeight));
                view.posterCard.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, itemHeight));
                view.posterImage.setContentDescription(data.name);

                try {
                    String cover = data.cover;
                    if (cover != null && !cover.isEmpty()) {
                        qe.g0 request = qe.a0_2.d().e(cover);
                        request.b.a(columnWidth, itemHeight);
                        request.a();
                        request.i(R.drawable.placeholder_vertical);
                        request.d(R.drawable.placeholder_vertical);
                        request.g(view.posterImage, null);
                    } else {
                        view.posterImage.setImageResource(R.drawable.placeholder_vertical);
                    }
                } catch (Exception e) {
                    view.posterImage.setImageResource(R.drawable.placeholder_vertical);
                }

                view.posterCard.setOnClickListener(new ActionClickListener(19, this, view));
            }

            default -> {
                MenuViewHolder menuItem = (MenuViewHolder) holder;
                // Menu entries carry a title and an icon resource. The icon is set inside a try,
                // so a failure leaves whatever icon the recycled view already held.
                MenuItem data = ((ArrayList<MenuItem>)items).get(position);

                menuItem.titleText.setText(data.title);
                menuItem.layout.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, itemHeight));
                try {
                    menuItem.iconImage.setImageResource(data.iconRes);
                } catch (Exception e) {
                }
                // ClickHandler receives the item and the position captured at this bind. The
                // content modes pass the holder instead.
                menuItem.layout.setOnClickListener(new ClickHandler(this,data, position));
            }
        }
    }

}
