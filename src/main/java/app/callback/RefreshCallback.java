/*
 * An image-load callback and an owner handle in one, chosen by kind. With kind 24 it is the
 * callback of an episode thumbnail (SeriesListAdapter): when the image fails to load, the
 * Runnable held in activity (a TaskRunnable that loads the series cover instead) runs. With any
 * other kind it only hands on the screen held in activity, as the owner of an adapter whose
 * listeners reach that screen through it (the EPG timeline and channel column of EPGOneActivity).
 * Kind 28 is the callback of the wallpaper preview: its progress bar goes once the image loaded
 * or failed. The load results of several screens come here too: 7 the live player's short
 * programme guide, 11 Live TV's playlist channels, 13 the movie screen's movies, 16 the search
 * screen's movies, 17 the series screen's categories. 12 plays the video picked on the local
 * storage screen. 18 is the provider sign-in of SignInActivity (DnsRequest): while it runs the
 * progress shows; an active account is saved among the users and signed in as the users list signs
 * in a saved one (credentials, login type, user id, live format, name, login flags), then the home
 * screen opens.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;

import com.homeplayer.pro.R;

import java.util.ArrayList;

import app.handlers.SearchItemClickListener;
import app.launcher.HomeNavigator;
import app.model.EpgEntry;
import app.model.LoginInfo;
import app.model.PlaylistEntry;
import app.model.ServerInfo;
import app.session.SessionHolder;
import app.ui.MovieCardAdapter;
import app.ui.OnIndexSelectedListener;
import lantevik.welmetro.activity.ExoPlayerActivity;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.utils.helper.AppHelper;
import listener.EpgListener;

public final class RefreshCallback implements qe.g_2, EpgListener, listeners.ListCallback, listeners.DetailCallback,
        app.listener.DetailCallback, SearchCallback, g.b_2, listener.LoginCallback {

    /** The screen this object stands for, or with kind 24 the fallback Runnable. */
    public final Object activity;
    public final int kind;

    public RefreshCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void c() {
        // A loaded image needs nothing more.
        if (kind == 28) {
            ((View) activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void d() {
        if (kind == 24) {
            ((Runnable) activity).run();
        } else if (kind == 28) {
            ((View) activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        switch (kind) {
            case 13 -> {
                MovieActivity movies = (MovieActivity) activity;
                if (movies.movies.isEmpty()) {
                    movies.showLoading();
                }
            }
            case 16 -> {
                SearchActivity search = (SearchActivity) activity;
                search.progressBar.setVisibility(View.VISIBLE);
                search.emptyContainer.setVisibility(View.GONE);
                search.recyclerView.setVisibility(View.GONE);
            }
            case 17 -> ((SeriesActivity) activity).categoryLoadingBar.setVisibility(View.VISIBLE);
            case 18 -> {
                SignInActivity signIn = (SignInActivity) activity;
                signIn.setProgressVisible(false);
                signIn.progressDialog.show();
            }
            default -> {
            }
        }
    }

    /** The short guide of the channel the live player shows: the current programme and its time. */
    @Override
    public void showEpg(ArrayList list) {
        ExoPlayerLiveActivity player = (ExoPlayerLiveActivity) activity;
        if (player.isFinishing()) {
            return;
        }
        if (list.isEmpty()) {
            player.epgLayout.setVisibility(View.GONE);
            player.setEpgEnabled(false);
            return;
        }
        EpgEntry epg = (EpgEntry) list.get(0);
        boolean is24Hour = player.sessionHolder.isTimeFormat();
        player.epgTitleView.setText(EncrypterUtils.decodeBase64(epg.title));
        player.epgTimeView.setText(FormatUtils.getTimestamp(epg.start, is24Hour) + " - "
                + FormatUtils.getTimestamp(epg.end, is24Hour));
        player.epgLayout.setVisibility(View.VISIBLE);
        player.setEpgEnabled(true);
    }

    @Override
    public void onEnd(ArrayList items, String status) {
        if (((Activity) activity).isFinishing()) {
            return;
        }
        if (kind == 11) {
            LiveTvActivity live = (LiveTvActivity) activity;
            live.loadingBar.setVisibility(View.GONE);
            LiveTvActivity.handleChannelsResult(live, status, items);
        } else {
            SeriesActivity series = (SeriesActivity) activity;
            if ("1".equals(status) && !items.isEmpty()) {
                SeriesActivity.setupCategories(series, items);
            } else {
                series.categoryLoadingBar.setVisibility(View.GONE);
                series.updateEmptyState();
            }
        }
    }

    @Override
    public void onDataLoaded(ArrayList items, String status) {
        MovieActivity movies = (MovieActivity) activity;
        if (!movies.isFinishing()) {
            movies.progressBar.setVisibility(View.GONE);
            MovieActivity.showMovies(movies, status, items);
        }
    }

    /** Movies found by the search screen, as cards that open the movie's details. */
    @Override
    public void onResult(ArrayList list, String status) {
        SearchActivity search = (SearchActivity) activity;
        if (search.isFinishing()) {
            return;
        }
        search.progressBar.setVisibility(View.GONE);
        if ("1".equals(status) && !list.isEmpty()) {
            search.recyclerView.setAdapter(new MovieCardAdapter(search, list,
                    (OnIndexSelectedListener) new SearchItemClickListener(search, list, 2), R.layout.row_list_movie));
            search.updateEmptyView(false);
        } else {
            Toasty.makeText(search, search.getString(R.string.err_no_data_found), 0);
            search.updateEmptyView(true);
        }
    }

    /** The video picked on the local storage screen plays as a single video. */
    @Override
    public void b(Object result) {
        g.a_2 picked = (g.a_2) result;
        Uri uri = picked.s == Activity.RESULT_OK && picked.t != null ? picked.t.getData() : null;
        if (uri == null) return;
        Activity screen = (Activity) activity;
        Intent intent = new Intent(screen, ExoPlayerActivity.class);
        intent.putExtra("player_type", "single");
        intent.putExtra("video_name", uri.getLastPathSegment());
        intent.putExtra("video_url", uri.toString());
        screen.startActivity(intent);
    }

    @Override
    public void onUserLoginResult(String result, LoginInfo userInfo, ServerInfo serverInfo, String liveFormat) {
        SignInActivity signIn = (SignInActivity) activity;
        if (signIn.isFinishing()) return;
        signIn.progressDialog.dismiss();
        signIn.setProgressVisible(true);
        if (!"1".equals(result)) {
            Toasty.makeText(signIn, signIn.getString(R.string.err_server_not_connected), 0);
            return;
        }
        String userName = signIn.userNameField.getText().toString();
        String name = signIn.anyNameField.getText().toString().isEmpty() ? userName : signIn.anyNameField.getText().toString();
        String url = signIn.urlField.getText().toString().replace(" ", "");
        String userId = signIn.dnsDatabase.addUser(new PlaylistEntry("", name, userName,
                signIn.passwordField.getText().toString(), url, signIn.xuiMode ? "xui" : "stream", 0));
        SessionHolder prefs = signIn.preferencesHolder;
        if (!prefs.saveCredentials(userInfo, serverInfo)) {
            Toasty.makeText(signIn, signIn.getString(R.string.err_server_not_connected), 0);
            return;
        }
        prefs.saveLoginType(signIn.xuiMode ? "one_ui" : "stream");
        prefs.saveUserId(userId);
        prefs.saveLiveFormat(liveFormat.isEmpty() ? 0 : liveFormat.contains("m3u8") ? 2 : 1);
        prefs.saveAnyName(name);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.third;
        editor.putBoolean("first_open", false);
        editor.putBoolean("islogged", true);
        editor.putBoolean("autologin", true);
        editor.apply();
        new AppHelper(signIn).clearPlaylistItems();
        prefs.clearDate("date_tv");
        prefs.clearDate("date_movies");
        prefs.clearDate("date_series");
        Toast.makeText(signIn, "Login successfully.", Toast.LENGTH_SHORT).show();
        HomeNavigator.openHome(true, signIn);
    }
}
