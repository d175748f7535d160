/*
 * Landscape details of one movie, opened with the stream_id, stream_name, stream_icon and
 * stream_rating extras. loadDetails (run through DispatchRunnable 18 once the screen is up) asks
 * the provider for the movie's information (get_vod_info) and shows its plot, genre, length,
 * release date, director and cast; the cast row is a MultiTypeAdapter of CastItem whose taps show
 * the name. Play opens the VOD player with the movie's stream address, and the favourite button
 * keeps the movie in fav_movie. A playlist login has no movie information: its stream id is the
 * address itself. Opening the screen puts the movie in the history. Where the app's settings allow
 * downloads (is_download) and the UI setting shows them (ui_download), the download button hands
 * the movie's stream address to DownloadService.
 */
package lantevik.welmetro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.b_2;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homeplayer.pro.R;

import org.json.JSONObject;

import java.util.ArrayList;

import app.config.AppHelper;
import app.config.AsyncTaskBase;
import app.handlers.InsetsHandler;
import app.launcher.HomeNavigator;
import app.model.MovieItem;
import app.session.SessionHolder;
import app.ui.MultiTypeAdapter;
import app.welmetro.dispatch.DispatchRunnable;
import cl.CastItem;
import e.p_2;
import launch.LaunchCallback;
import lantevik.welmetro.utils.helper.DatabaseHelper;
import t0.o0_2;
import utils.ActivityUtils;

/**
 * One onClick serves the favourite, play, download and back views. extension is the only value set
 * by loadDetails that later clicks read, through streamUrl.
 */
public class DetailsMovieActivity extends b_2 implements View.OnClickListener {

    public static final int INITIAL_VALUE = 0;

    public String streamId;
    public String streamName;
    public String streamIcon;
    /**
     * Shown as given and stored with the movie in the history and favourites; no provider value
     * replaces it.
     */
    public String streamRating;
    /** The container extension of the movie's stream address, from the movie information. */
    public String extension = "mp4";

    /**
     * Database access for the fav_movie and recent_movie tables.
     */
    public DatabaseHelper dbHelper;
    public SessionHolder sessionHolder;

    public ImageView favButton;
    public TextView plotView;
    public TextView infoView;
    public ProgressBar progressBar;
    public RecyclerView castList;
    /**
     * The list given to the cast adapter at creation; loadDetails refills it in place and notifies
     * that adapter.
     */
    public final ArrayList<CastItem> castItems = new ArrayList<>();

    @Override
    public final int M() {
        return R.layout.activity_details_movie;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        p_2.a(this);
        o0_2.c(findViewById(R.id.theme_bg), new InsetsHandler(24));
        ActivityUtils.hideSystemUi(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getBackgroundResource(this));

        streamId = getIntent().getStringExtra("stream_id");
        streamName = getIntent().getStringExtra("stream_name");
        streamIcon = getIntent().getStringExtra("stream_icon");
        streamRating = getIntent().getStringExtra("stream_rating");

        dbHelper = new DatabaseHelper(this);
        sessionHolder = new SessionHolder(this, 5);

        ((TextView) findViewById(R.id.tv_movie_title)).setText(streamName);
        ((TextView) findViewById(R.id.tv_movie_rating)).setText(streamRating);
        plotView = findViewById(R.id.tv_movie_plot);
        infoView = findViewById(R.id.tv_movie_info);
        progressBar = findViewById(R.id.pb);
        ImageView posterView = findViewById(R.id.iv_movie_poster);
        try {
            if (streamIcon != null && !streamIcon.isEmpty()) {
                qe.g0 request = qe.a0_2.d().e(streamIcon);
                request.i(R.drawable.placeholder_vertical);
                request.d(R.drawable.placeholder_vertical);
                request.g(posterView, null);
            } else {
                posterView.setImageResource(R.drawable.placeholder_vertical);
            }
        } catch (Exception e) {
        }

        favButton = findViewById(R.id.iv_fav);
        // The icon reflects the favourite state at the time the screen opens; toggleFavourite
        // keeps it in step afterwards.
        favButton.setImageResource(dbHelper.isFavourite("fav_movie", streamId) ? R.drawable.ic_favorite : R.drawable.ic_add_circle);
        favButton.setOnClickListener(this);
        findViewById(R.id.ll_play).setOnClickListener(this);
        // ui_download counts as on when never set. When either check fails, the button is hidden
        // and gets no listener, so onClick never sees it.
        if (sessionHolder.isDownload() && ((SharedPreferences) sessionHolder.second).getBoolean("ui_download", true)) {
            findViewById(R.id.iv_download).setOnClickListener(this);
        } else {
            findViewById(R.id.iv_download).setVisibility(View.GONE);
        }
        // The back arrow shares this listener and lands in onClick's final else branch.
        findViewById(R.id.iv_back_page).setOnClickListener(this);
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
            // With the back arrow gone on a TV box, focus starts on play.
            findViewById(R.id.ll_play).requestFocus();
        }

        castList = findViewById(R.id.rv_cast);
        castList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts empty and fills when loadDetails copies the parsed cast in.
        castList.setAdapter(new MultiTypeAdapter(castItems, new LaunchCallback(23, this, castItems), 1));

        // The history entry uses only the extras and is capped by movie_limit, 20 when unset. Any
        // exception is dropped, so a failed write never stops the screen.
        try {
            MovieItem movie = new MovieItem();
            movie.streamId = streamId;
            movie.name = streamName;
            movie.imageUrl = streamIcon;
            movie.rating = streamRating;
            dbHelper.addToRecent("recent_movie", movie, ((SharedPreferences) sessionHolder.second).getInt("movie_limit", 20));
        } catch (Exception e) {
        }

        // Posting to the main looper runs loadDetails after onCreate has returned rather than
        // inside it.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 18));
    }

    /** Loads and shows the movie information; nothing is asked for a playlist login. */
    public final void loadDetails() {
        // A playlist login gets no request, no progress bar and no message; streamUrl then returns
        // streamId, so extension is never needed.
        if (isFinishing() || "playlist".equals(sessionHolder.getLoginType())) {
            return;
        }
        // With no connection a message shows and no task starts.
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        new AsyncTaskBase() {
            final ArrayList<CastItem> found = new ArrayList<>();
            String plot = "";
            String info = "";
            // Starts from the current value, so a response without container_extension keeps the
            // last known one.
            String foundExtension = extension;

            @Override
            public String doInBackground() {
                try {
                    String response = AppHelper.fetchWithFallback(sessionHolder.encryptServerPath("player_api.php"),
                            AppHelper.buildActionForm("get_vod_info", "vod_id", streamId,
                                    sessionHolder.getUsername(), sessionHolder.getPassword()));
                    JSONObject root = new JSONObject(response);
                    JSONObject details = root.optJSONObject("info");
                    JSONObject data = root.optJSONObject("movie_data");
                    // Read before info is checked. A reply with movie_data.container_extension mkv
                    // and no info still sets extension to mkv, though the result is 0 and the
                    // no-data message shows.
                    if (data != null && !data.optString("container_extension").isEmpty()) {
                        foundExtension = data.optString("container_extension");
                    }
                    if (details == null) {
                        return "0";
                    }
                    plot = details.optString("plot");
                    StringBuilder line = new StringBuilder();
                    // Empty parts are skipped and the rest are joined with " | ". Genre A,
                    // duration text that comes back empty, release R and director D give "A | R |
                    // D".
                    for (String part : new String[]{details.optString("genre"),
                            FormatUtils.formatTimeDuration(details.optString("duration")),
                            details.optString("releasedate"), details.optString("director")}) {
                        if (!part.isEmpty()) {
                            if (line.length() > 0) {
                                line.append(" | ");
                            }
                            line.append(part);
                        }
                    }
                    info = line.toString();
                    // Names are split on commas and trimmed, and blanks are skipped: " A, B,,C "
                    // gives A, B and C. An empty or missing cast gives no items.
                    for (String name : details.optString("cast").split(",")) {
                        if (!name.trim().isEmpty()) {
                            CastItem castItem = new CastItem();
                            castItem.name = name.trim();
                            // This reply carries no picture path, so each cast entry gets an empty
                            // one.
                            castItem.profilePath = "";
                            found.add(castItem);
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            @Override
            public void onPostExecute(Object result) {
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Taken over on both outcomes, before the result is checked.
                extension = foundExtension;
                // On failure the plot, info line and cast keep what they showed before.
                if (!"1".equals(result)) {
                    Toasty.makeText(DetailsMovieActivity.this, true, getString(R.string.err_no_data_found), 0);
                    return;
                }
                plotView.setText(plot);
                infoView.setText(info);
                // Replaced in place because castItems is the list the adapter holds.
                castItems.clear();
                castItems.addAll(found);
                castList.getAdapter().notifyDataSetChanged();
            }
        }.execute();
    }

    /** The favourite, play and back buttons. */
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.iv_fav) {
            toggleFavourite();
        } else if (v.getId() == R.id.ll_play) {
            play();
        } else if (v.getId() == R.id.iv_download) {
            // The address is built at the moment of the click, so a download started before
            // loadDetails returns uses the default mp4 extension.
            startService(new Intent(this, DownloadService.class).putExtra("video_url", streamUrl())
                    .putExtra("video_title", streamName).putExtra("stream_id", streamId).putExtra("image_url", streamIcon));
            Toasty.makeText(this, getString(R.string.downloading), 3);
        } else {
            // Any other view here is the back arrow, the only remaining view given this listener.
            finish();
        }
    }

    /** The movie's stream address. */
    public final String streamUrl() {
        // Username u, password p, id 42 and extension mkv make
        // encryptServerPath("movie/u/p/42.mkv"); for a playlist login the stream id is returned
        // untouched.
        return "playlist".equals(sessionHolder.getLoginType()) ? streamId
                : sessionHolder.encryptServerPath("movie/" + sessionHolder.getUsername() + "/"
                + sessionHolder.getPassword() + "/" + streamId + "." + extension);
    }

    /** Opens the VOD player on this movie. */
    public final void play() {
        // Like the download, play reads the address now, so its extension depends on whether
        // loadDetails has finished.
        String url = streamUrl();
        Intent intent = new Intent(this, ExoPlayerActivity.class);
        intent.putExtra("player_type", "movie");
        intent.putExtra("stream_id", streamId);
        intent.putExtra("video_name", streamName);
        intent.putExtra("video_url", url);
        startActivity(intent);
    }

    public final void toggleFavourite() {
        // Removal matches both the current user id and the stream id, so other accounts'
        // favourites of the same movie stay.
        if (dbHelper.isFavourite("fav_movie", streamId)) {
            dbHelper.db.delete("fav_movie", "user_id=? AND stream_id=?", new String[]{dbHelper.getUserId(), streamId});
            favButton.setImageResource(R.drawable.ic_add_circle);
            Toasty.makeText(this, getString(R.string.fav_remove_success), 1);
        } else {
            // The favourite row is built from the extras alone, like the history entry.
            MovieItem movie = new MovieItem();
            movie.streamId = streamId;
            movie.name = streamName;
            movie.imageUrl = streamIcon;
            movie.rating = streamRating;
            dbHelper.addToFav("fav_movie", movie, 0);
            favButton.setImageResource(R.drawable.ic_favorite);
            Toasty.makeText(this, getString(R.string.fav_success), 1);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // HomeNavigator gets each key first; the default handling runs only when it returns false.
        return HomeNavigator.handleBackOrHome(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
