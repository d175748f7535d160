/*
 * Feeds a RecyclerView with poster cards, and the constructor chosen fixes viewType: 0 for
 * MovieItem lists with an OnIndexSelectedListener, 1 for SeriesItem lists with an
 * OnItemSelectListener; every method branches on it. Card sizes are estimated in the constructor,
 * fixed by the first onCreateViewHolder, and then used for both binding and preloading.
 * preloadRange, reached through PreloadProvider, starts poster requests ahead of scrolling. Calls
 * made before any holder exists are remembered in pendingPreload and replayed once the first
 * holder sets imageWidth. Card clicks go through ActionClickListener with this adapter and the
 * holder.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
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

import app.api.ActionClickListener;
import app.config.AppHelper;
import app.config.PreloadProvider;
import crypto.CipherHelper;
import app.model.MovieItem;
import app.model.SeriesItem;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import util.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Card list for movies (mode 0) or series (mode 1), in the movie card layout or another row layout. */
public final class MovieCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PreloadProvider {

    public final boolean isTvBox;
    /**
     * Elements must be MovieItem when viewType is 0 and SeriesItem when it is 1; the casts in
     * binding and preloading throw otherwise.
     */
    public final List<?> items;
    public final Object listener;
    /**
     * Read from the ui_card_title preference with a default of true. Only layouts other than the
     * movie card honour it, because the movie card layout always shows the title.
     */
    public final Boolean showTitle;
    public final int layoutRes;
    /**
     * The constructor's size estimate, used directly by layouts other than the movie card and
     * passed to ChannelAdapter.layoutCard for the movie card layout.
     */
    public final int itemWidth;
    public final int itemHeight;

    /**
     * True only when layoutRes is R.layout.row_movie_card. It decides the favorite lookup, the
     * sizing rule, title visibility, focus handling and whether the star row or the favorite icon
     * is used.
     */
    public final boolean usesMovieLayout;
    /**
     * Loaded once at construction from the favorites table for this mode; it is an empty set for
     * other layouts, where binding never consults it.
     */
    public final Set<String> favoriteIds;

    /**
     * When positive, replaces the computed height of movie card layout holders. It is read only in
     * onCreateViewHolder, so it must be set before holders are created to have any effect.
     */
    public int cardHeightOverride;
    /**
     * Size used for preloading. It stays zero until an onCreateViewHolder call copies a positive
     * holder width into it, and later holders leave it unchanged.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Largest end index (start + count) asked of preloadRange while imageWidth was still zero. It
     * is replayed from index 0 and reset to 0 once the size is known.
     */
    public int pendingPreload;
    public final int viewType;

    /**
     * Movie mode: favorites come from the fav_movie table, keyed by stream_id.
     */
    public MovieCardAdapter(Context context, ArrayList<?> items, OnIndexSelectedListener listener, int layoutRes) {
        this.viewType = 0;
        this.items = items;
        this.listener = listener;
        this.layoutRes = layoutRes;
        this.isTvBox = DeviceUtils.isTvBox(context);
        new CipherHelper(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
        sharedPreferences.edit();
        this.showTitle = sharedPreferences.getBoolean("ui_card_title", true);
        this.usesMovieLayout = layoutRes == R.layout.row_movie_card;
        this.favoriteIds = usesMovieLayout
                ? new DatabaseHelper(context).getIdSet("fav_movie", "stream_id")
                : Collections.emptySet();

        // Movie card layout: a 4-column width and ChannelAdapter.heightForWidth. Other layouts: 8
        // columns on a TV box and 7 otherwise, with the height 1.15 times the width. For example,
        // a width of 200 gives (int) 230.0 = 230.
        if (usesMovieLayout) {
            this.itemWidth = DeviceUtils.getColumnWidth(context, 4, 0);
            this.itemHeight = ChannelAdapter.heightForWidth(itemWidth);
        } else {
            int columns = isTvBox ? 8 : 7;
            this.itemWidth = DeviceUtils.getColumnWidth(context, columns, 0);
            this.itemHeight = (int) (itemWidth * 1.15);
        }
        // Stable ids are enabled, and getItemId simply returns the position, so an id names a slot
        // in the list rather than a particular item.
        setHasStableIds(true);
    }
    /**
     * Series mode. It matches the movie constructor except that viewType is 1 and favorites come
     * from fav_series, keyed by series_id.
     */
    public MovieCardAdapter(Context context, ArrayList<?> items, OnItemSelectListener listener, int layoutRes) {
        this.viewType = 1;
        this.items = items;
        this.listener = listener;
        this.layoutRes = layoutRes;
        this.isTvBox = DeviceUtils.isTvBox(context);
        new CipherHelper(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
        sharedPreferences.edit();
        this.showTitle = sharedPreferences.getBoolean("ui_card_title", true);
        this.usesMovieLayout = layoutRes == R.layout.row_movie_card;
        this.favoriteIds = usesMovieLayout
                ? new DatabaseHelper(context).getIdSet("fav_series", "series_id")
                : Collections.emptySet();

        if (usesMovieLayout) {
            this.itemWidth = DeviceUtils.getColumnWidth(context, 4, 0);
            this.itemHeight = ChannelAdapter.heightForWidth(itemWidth);
        } else {
            int columns = isTvBox ? 8 : 7;
            this.itemWidth = DeviceUtils.getColumnWidth(context, columns, 0);
            this.itemHeight = (int) (itemWidth * 1.15);
        }
        setHasStableIds(true);
    }

    /**
     * Starts poster requests for positions start through start + count - 1 at the preload size.
     * The range is clamped to 0..items.size(), so negative or overlong ranges are harmless: start
     * -5 and count 10 over 3 items load indices 0 to 2. While imageWidth is still 0, nothing is
     * loaded; only the larger of this end index and any earlier pending one is kept.
     */
    @Override
    public void preloadRange(int start, int count) {
        switch (viewType) {
            case 0:
                if (imageWidth <= 0) {
                    pendingPreload = Math.max(pendingPreload, start + count);
                    return;
                }
                int mEnd = Math.min(items.size(), start + count);
                for (int i = Math.max(0, start); i < mEnd; i++) {
                    Object item = items.get(i);
                    // Items with a null or empty imageUrl are skipped.
                    String poster = ((MovieItem) item).imageUrl;
                    if (poster != null && !poster.isEmpty()) {
                        // The URL goes through AppHelper.resizeTmdbImage with imageWidth. This
                        // matches the URL onBindViewHolder builds whenever the holder's width
                        // equals imageWidth.
                        qe.g0 request = qe.a0_2.d().e(AppHelper.resizeTmdbImage(imageWidth, poster));
                        request.b.a(imageWidth, imageHeight);
                        request.a();
                        Bitmap.Config config = Bitmap.Config.RGB_565;
                        request.b();
                        request.e();
                    }
                }
                break;
            case 1:
            default:
                // Series branch: the same deferral and clamping as the movie branch, casting to
                // SeriesItem.
                if (imageWidth <= 0) {
                    pendingPreload = Math.max(pendingPreload, start + count);
                } else {
                    int sEnd = Math.min(items.size(), start + count);
                    for (int i = Math.max(0, start); i < sEnd; i++) {
                        Object item = items.get(i);
                        String poster = ((SeriesItem) item).cover;
                        if (poster != null && !poster.isEmpty()) {
                            qe.g0 request = qe.a0_2.d().e(AppHelper.resizeTmdbImage(imageWidth, poster));
                            request.b.a(imageWidth, imageHeight);
                            request.a();
                            Bitmap.Config config = Bitmap.Config.RGB_565;
                            request.b();
                            request.e();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
            default:
                return items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (viewType) {
            case 0:
                return position;
            case 1:
            default:
                return position;
        }
    }

    /**
     * Fills a holder for a position in this order: title visibility and focus wiring, title text,
     * then the star row or favorite icon, the poster request and the click handler. Movie and
     * series branches are the same apart from the holder and item types and the click code.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                MovieCardViewHolder2 movieHolder = (MovieCardViewHolder2) holder;
                MovieItem movie = (MovieItem) items.get(position);
                // The movie card layout always shows the title. On a TV box, the title's selected
                // state is set from the card's current focus, and a FocusChangeListener with mode 0
                // is installed to follow later focus changes.
                if (usesMovieLayout) {
                    movieHolder.titleText.setVisibility(View.VISIBLE);
                    if (isTvBox) {
                        movieHolder.titleText.setSelected(movieHolder.cardView.isFocused());
                        movieHolder.cardView.setOnFocusChangeListener(new FocusChangeListener(movieHolder, 0));
                    }
                } else {
                    // Boolean.TRUE.equals compares the boxed showTitle without unboxing it.
                    movieHolder.titleText.setVisibility(Boolean.TRUE.equals(showTitle) ? View.VISIBLE : View.GONE);
                }

                TextView mTitle = movieHolder.titleText;
                int mWidth = movieHolder.cardWidth;
                ImageView mFav = movieHolder.favoriteIcon;
                View mStar = movieHolder.starContainer;
                ImageViewRound mImg = movieHolder.posterImage;
                String mName = movie.name;
                String mRating = movie.rating;

                mTitle.setText(mName);
                // The movie card layout always hides the star row, and it shows the favorite icon
                // only when the movie's streamId is in favoriteIds. The icon is optional in the
                // layout, hence the null check.
                if (usesMovieLayout) {
                    mStar.setVisibility(View.GONE);
                    if (mFav != null) {
                        mFav.setVisibility(favoriteIds.contains(movie.streamId) ? View.VISIBLE : View.GONE);
                    }
                } else {
                    // Any rating other than exactly "0" is written to the rating text, including
                    // an empty string; "0" hides the star row instead. For example, "7.2" is
                    // shown, "" clears the text and "0" hides the stars.
                    if (mRating.isEmpty() || !mRating.equals("0")) {
                        mStar.setVisibility(View.VISIBLE);
                        movieHolder.ratingText.setText(mRating);
                    } else {
                        mStar.setVisibility(View.GONE);
                    }
                }
                // The poster request uses the holder's own width and height rather than
                // imageWidth. A missing URL, or any exception while building or starting the
                // request, falls back to placeholder_vertical.
                try {
                    String url = movie.imageUrl;
                    if (url != null && !url.isEmpty()) {
                        qe.g0 request = qe.a0_2.d().e(AppHelper.resizeTmdbImage(mWidth, url));
                        request.b.a(mWidth, movieHolder.cardHeight);
                        request.a();
                        Bitmap.Config config = Bitmap.Config.RGB_565;
                        request.b();
                        request.c = true;
                        request.i(R.drawable.placeholder_vertical);
                        request.d(R.drawable.placeholder_vertical);
                        request.g(mImg, null);
                    } else {
                        mImg.setImageResource(R.drawable.placeholder_vertical);
                    }
                } catch (Exception e) {
                    mImg.setImageResource(R.drawable.placeholder_vertical);
                }
                // Movie cards use ActionClickListener code 22; the series branch uses code 28.
                movieHolder.cardView.setOnClickListener(
                        new ActionClickListener(22, this, movieHolder));
                break;

            case 1:
            default:
                // Series branch: the same steps through MovieCardHolder2's movieCard, favIcon,
                // cardStarLayout and movieImage. Favorites are matched on series.streamId against
                // the series_id set.
                MovieCardHolder2 seriesHolder = (MovieCardHolder2) holder;
                SeriesItem series = (SeriesItem) items.get(position);
                if (usesMovieLayout) {
                    seriesHolder.titleText.setVisibility(View.VISIBLE);
                    if (isTvBox) {
                        seriesHolder.titleText.setSelected(seriesHolder.movieCard.isFocused());
                        seriesHolder.movieCard.setOnFocusChangeListener(new FocusChangeListener(seriesHolder, 1));
                    }
                } else {
                    seriesHolder.titleText.setVisibility(Boolean.TRUE.equals(showTitle) ? View.VISIBLE : View.GONE);
                }

                TextView sTitle = seriesHolder.titleText;
                int sWidth = seriesHolder.cardWidth;
                ImageView sFav = seriesHolder.favIcon;
                View sStar = seriesHolder.cardStarLayout;
                ImageViewRound sImg = seriesHolder.movieImage;
                String sName = series.name;
                String sRating = series.rating;

                sTitle.setText(sName);
                if (usesMovieLayout) {
                    sStar.setVisibility(View.GONE);
                    if (sFav != null) {
                        sFav.setVisibility(favoriteIds.contains(series.seriesId) ? View.VISIBLE : View.GONE);
                    }
                } else {
                    if (sRating.isEmpty() || !sRating.equals("0")) {
                        sStar.setVisibility(View.VISIBLE);
                        seriesHolder.ratingText.setText(sRating);
                    } else {
                        sStar.setVisibility(View.GONE);
                    }
                }
                try {
                    String url = series.cover;
                    if (url != null && !url.isEmpty()) {
                        qe.g0 request = qe.a0_2.d().e(AppHelper.resizeTmdbImage(sWidth, url));
                        request.b.a(sWidth, seriesHolder.cardHeight);
                        request.a();
                        Bitmap.Config config = Bitmap.Config.RGB_565;
                        request.b();
                        request.c = true;
                        request.i(R.drawable.placeholder_vertical);
                        request.d(R.drawable.placeholder_vertical);
                        request.g(sImg, null);
                    } else {
                        sImg.setImageResource(R.drawable.placeholder_vertical);
                    }
                } catch (Exception e) {
                    sImg.setImageResource(R.drawable.placeholder_vertical);
                }
                seriesHolder.movieCard.setOnClickListener(
                        new ActionClickListener(28, this, seriesHolder));
                break;
        }
    }

    /**
     * Inflates layoutRes and wraps it in the holder type for viewType; the type argument is
     * ignored. This is also where the preload size gets fixed: the first call that finds
     * imageWidth at 0 stores this holder's size and replays any deferred preload.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        switch (viewType) {
            case 0:
                View viewMovie = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                // Movie card layout: ChannelAdapter.layoutCard works out the width from the
                // parent, 4 columns and itemWidth. The height is cardHeightOverride when positive,
                // else heightForWidth of that width. applyCardSize then sizes the root before the
                // holder sizes its poster to the same values.
                if (usesMovieLayout) {
                    int columns = 4;
                    int layoutWidth = ChannelAdapter.layoutCard(parent, viewMovie, columns, itemWidth, false);
                    int layoutHeight = cardHeightOverride > 0 ? cardHeightOverride : ChannelAdapter.heightForWidth(layoutWidth);
                    ChannelAdapter.applyCardSize(viewMovie, layoutWidth, layoutHeight);
                    MovieCardViewHolder2 movieFigmaHolder = new MovieCardViewHolder2(viewMovie, layoutWidth, layoutHeight);
                    // A TV box gets the focus card background; other devices cut long titles with
                    // an ending ellipsis instead.
                    if (isTvBox) {
                        movieFigmaHolder.cardView.setBackgroundResource(R.drawable.focused_movie_card_figma_tv);
                    } else {
                        movieFigmaHolder.titleText.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    if (imageWidth <= 0) {
                        imageWidth = layoutWidth;
                        imageHeight = layoutHeight;
                        // pendingPreload is cleared before the replay, so the replay is not stored
                        // again and later creations don't repeat it. The replay starts at 0: a
                        // deferred preloadRange(20, 10) comes back as preloadRange(0, 30).
                        if (pendingPreload > 0) {
                            int mPendingEnd = pendingPreload;
                            pendingPreload = 0;
                            preloadRange(0, mPendingEnd);
                        }
                    }
                    return movieFigmaHolder;
                } else {
                    // Other layouts use the constructor's itemWidth and itemHeight unchanged, for
                    // the holder and for the preload size alike.
                    if (imageWidth <= 0) {
                        imageWidth = itemWidth;
                        imageHeight = itemHeight;
                        if (pendingPreload > 0) {
                            int mPendingEnd = pendingPreload;
                            pendingPreload = 0;
                            preloadRange(0, mPendingEnd);
                        }
                    }
                    return new MovieCardViewHolder2(viewMovie, itemWidth, itemHeight);
                }
            case 1:
            default:
                // Series creation mirrors the movie branch with MovieCardHolder2 and its movieCard
                // field.
                View viewSeries = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                if (usesMovieLayout) {
                    int columns = 4;
                    int layoutWidth = ChannelAdapter.layoutCard(parent, viewSeries, columns, itemWidth, false);
                    int layoutHeight = cardHeightOverride > 0 ? cardHeightOverride : ChannelAdapter.heightForWidth(layoutWidth);
                    ChannelAdapter.applyCardSize(viewSeries, layoutWidth, layoutHeight);
                    MovieCardHolder2 seriesFigmaHolder = new MovieCardHolder2(viewSeries, layoutWidth, layoutHeight);
                    if (isTvBox) {
                        seriesFigmaHolder.movieCard.setBackgroundResource(R.drawable.focused_movie_card_figma_tv);
                    } else {
                        seriesFigmaHolder.titleText.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    if (imageWidth <= 0) {
                        imageWidth = layoutWidth;
                        imageHeight = layoutHeight;
                        if (pendingPreload > 0) {
                            int mPendingEnd = pendingPreload;
                            pendingPreload = 0;
                            preloadRange(0, mPendingEnd);
                        }
                    }
                    return seriesFigmaHolder;
                } else {
                    if (imageWidth <= 0) {
                        imageWidth = itemWidth;
                        imageHeight = itemHeight;
                        if (pendingPreload > 0) {
                            int mPendingEnd = pendingPreload;
                            pendingPreload = 0;
                            preloadRange(0, mPendingEnd);
                        }
                    }
                    return new MovieCardHolder2(viewSeries, itemWidth, itemHeight);
                }
        }
    }
    /**
     * When a holder is recycled, its poster view is handed to the loader's a method. A null poster
     * goes to Checks.fail with a message instead.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 0:
                MovieCardViewHolder2 movieHolder = (MovieCardViewHolder2) holder;
                super.onViewRecycled(holder);
                qe.a0_2 movieLoader = qe.a0_2.d();
                ImageViewRound moviePoster = movieHolder.posterImage;
                if (moviePoster != null) {
                    movieLoader.a(moviePoster);
                } else {
                    Checks.fail("view cannot be null.");
                }
                break;
            case 1:
            default:
                // Series holders do the same with movieImage.
                MovieCardHolder2 seriesHolder = (MovieCardHolder2) holder;
                super.onViewRecycled(holder);
                qe.a0_2 seriesLoader = qe.a0_2.d();
                ImageViewRound seriesPoster = seriesHolder.movieImage;
                if (seriesPoster != null) {
                    seriesLoader.a(seriesPoster);
                } else {
                    Checks.fail("view cannot be null.");
                }
                break;
        }
    }
}
