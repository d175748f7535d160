/*
 * Routes every click in the app through one listener, choosing the behaviour from an integer type
 * code fixed at construction. Each branch casts the stored target and argument to the classes it
 * expects: an activity with a value or view, or an adapter with one of its view holders. Most
 * adapter branches read the holder's position, look up the item, and pass it to a listener or host
 * activity that navigates, plays or moves a selection highlight. Several branches also write
 * shared static playback state in ApiConfig (list indexes and copied item lists) before starting
 * or refreshing playback. The creator must pair each type code with matching object types, because
 * a mismatch only fails when the click happens.
 */
package app.api;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.EncrypterUtils;

import com.homeplayer.pro.R;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import app.config.AppHelper;
import app.nav.DialogHelper;
import app.callback.CallbackHandler;
import app.player.CallbackAdapter;
import app.settings.ClearDataFragment;

import youtube.PlayerHolder;
import playerapi.PlayerControl;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import crypto.CipherHelper;
import launch.LaunchCallback;
import config.ApiConfig;
import holder.ListHolder;

import java.io.File;
import java.io.Serializable;
import java.net.CookieManager;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import lantevik.welmetro.activity.AddPlaylistActivity;
import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.CatchUpEpgActivity;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.EPGOneActivity;
import lantevik.welmetro.activity.EPGTwoActivity;
import lantevik.welmetro.activity.ExoPlayerActivity;
import lantevik.welmetro.activity.ExoPlayerLiveActivity;
import lantevik.welmetro.activity.LibraryActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.LocalStorageActivity;
import lantevik.welmetro.activity.OpenVPNActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.SettingActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.SignInCodeActivity;
import lantevik.welmetro.activity.SignInDeviceActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.WebActivity;

import app.handlers.TabItem;
import app.handlers.SignInResultListener;
import app.handlers.RadioListener;
import app.handlers.ActivityBridge;
import app.handlers.CatchUpClickListener;
import app.callback.RefreshCallback;
import app.handlers.SeriesPlaybackCallback;
import app.handlers.LivePlayerListener;
import app.handlers.PlayerControlsListener;
import app.handlers.LiveTvCallbacks;
import app.handlers.CategoryLoadTask;

import app.ui.MultiTypeAdapter;
import app.ui.LibraryItemHolder;
import app.ui.MovieCardHolder;
import app.ui.MovieListHolder;
import app.ui.LibraryAdapter;
import app.ui.HomeRowAdapter;
import app.ui.MovieListAdapter;
import app.ui.ChannelViewHolder;
import app.ui.MovieCardViewHolder;
import app.ui.LiveChannelAdapter;
import app.ui.EpgViewHolder;
import app.ui.ContentAdapter;
import app.ui.MovieCardViewHolder2;
import app.ui.OnIndexSelectedListener;
import app.ui.MovieCardAdapter;
import app.ui.CategoryAdapter;
import app.ui.CastViewHolder;
import app.ui.LiveChannelViewHolder;
import app.ui.SeriesListAdapter;
import app.ui.EpisodeHolder;
import app.ui.RadioHolder;
import app.ui.ListRowHolder;
import app.ui.RadioListAdapter;
import app.ui.RadioItemHolder;
import app.ui.RadioAdapter;
import app.ui.SeasonViewHolder;
import app.ui.ChannelAdapter;
import app.ui.PosterViewHolder;
import app.ui.LoginListViewHolder;
import app.ui.OnItemActionListener;
import app.ui.MultiTypeAdapter2;
import app.ui.OnItemActionListener2;
import app.ui.DnsHolder;
import app.ui.LiveListHolder;
import app.ui.ListItem;
import app.ui.ClearHolder;
import app.ui.ItemPosition;
import app.ui.ChannelViewHolder2;
import app.ui.OnPositionClickListener;
import app.ui.PosterHolder;
import app.ui.LiveEpgHolder;
import app.ui.MovieCardHolder2;
import app.ui.OnItemSelectListener;

import app.model.ContentItem;
import app.model.Category;
import app.model.CategoryItem;
import model.EpgItem;
import app.model.Episode;
import app.model.MovieItem;
import app.model.SeriesItem;
import app.models.SettingItem;
import cl.CastItem;
import app.model.RadioItem;
import model.SeasonItem;
import model.LoginOption;
import model.SelectPage;
import model.DnsEntry;

/**
 * One instance is bound to one view and keeps no mutable state of its own; everything a click
 * changes lives in the target, the objects reachable from it, or ApiConfig.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; codes 0 to 28 have their own branches, and any other value runs
     * the DNS-list branch at the end.
     */
    public final int type;

    /**
     * The object the branch acts on, such as an activity or an adapter. Both fields are cast
     * inside onClick, so a wrong pairing throws ClassCastException on click rather than here.
     */
    public final Object target;
    public final Object argument;

    /**
     * Used where the argument is not a view holder, for example an activity with a code string
     * (type 0) or a tab (type 3).
     */
    public ActionClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        // Each case is scoped in braces so the same local names can be reused across branches
        // without clashing.
        switch (type) {

            // Copies a code string to the clipboard and confirms with a short toast; with no
            // clipboard service nothing happens, and any exception is swallowed so a failed copy
            // never crashes the click.
            case 0: {
                final Activity activity = (Activity) this.target;
                final String code = (String) this.argument;
                try {
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        cm.setPrimaryClip(ClipData.newPlainText("GG pairing code", code));
                        Toast.makeText(activity, R.string.gg_code_copied, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {}
                break;
            }

            // Play/pause toggle for a web-view player: a PLAYING status pauses it and shows the
            // play icon, any other status plays it and shows the pause icon, so the icon always
            // shows what the next click will do.
            case 1: {
                final PlayerHolder  host = (PlayerHolder)  target;
                final ImageView     icon  = (ImageView)     argument;
                PlayerControl           player = host.player;
                if (host.stateTracker.getState() == PlayerConstants.PlayerState.PLAYING) {
                    icon.setImageResource(R.drawable.ic_play);
                    player.pause();
                } else {
                    icon.setImageResource(R.drawable.ic_pause);
                    player.play();
                }
                break;
            }

            // Password visibility toggle that reads the current state from the field itself
            // instead of a flag. A PasswordTransformationMethod means hidden, so it is removed
            // (null shows plain text); otherwise masking is restored.
            case 2: {
                final OpenVPNActivity activity  = (OpenVPNActivity) target;
                final ImageView     toggleBtn = (ImageView)          argument;

                boolean isHidden = activity.passwordField.getTransformationMethod()
                        instanceof PasswordTransformationMethod;

                activity.passwordField.setTransformationMethod(isHidden
                        ? null
                        : PasswordTransformationMethod.getInstance());

                // Moves the cursor to the end of the text so that after re-transforming, typing
                // continues after the last character.
                activity.passwordField.setSelection(activity.passwordField.getText().length());
                // The icon is chosen from the state before the toggle: a field that was hidden and
                // is now shown gets the visibility icon.
                toggleBtn.setImageResource(isHidden
                        ? R.drawable.ic_login_visibility
                        : R.drawable.ic_login_visibility_off);
                break;
            }

            // A tab with an action runs it instead of being selected. Clicking the tab that is
            // already selected does nothing, so the same tab is never selected twice.
            case 3: {
                final SettingActivity activity = (SettingActivity) target;
                final TabItem tab = (TabItem) argument;
                int unused = SettingActivity.DEFAULT_INDEX;
                if (tab.action != null) {
                    tab.action.run();
                } else if (tab != activity.selectedTab) {
                    activity.selectTab(tab, true);
                }
                break;
            }

            // Unlike the visibility toggle above, this one keeps the state in host.passwordVisible
            // and flips it first, so icon and transformation both follow the new value.
            // HideReturnsTransformationMethod shows the text as typed.
            case 4: {
                final SignInActivity host    = (SignInActivity) target;
                final ImageView      toggleBtn = (ImageView) argument;

                host.passwordVisible = !host.passwordVisible;
                toggleBtn.setImageResource(host.passwordVisible
                        ? R.drawable.ic_login_visibility
                        : R.drawable.ic_login_visibility_off);

                host.passwordField.setTransformationMethod(host.passwordVisible
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                break;
            }

            // The adapter's listener is an ItemPosition that pairs a callback with the row index;
            // the callback gets both the row (ip.position) and the clicked card's position within
            // that row.
            case 5: {
                final HomeRowAdapter    adapter = (HomeRowAdapter)   target;
                final MovieCardHolder   holder  = (MovieCardHolder)  argument;

                ItemPosition ip   = (ItemPosition) adapter.listener;
                MovieItem    item = (MovieItem)    adapter.items.get(holder.position());
                ip.item.openMovie(ip.position, holder.position());
                break;
            }

            // Same row/column forwarding as the movie card branch above, for series cards through
            // openSeries.
            case 6: {
                final HomeRowAdapter      adapter = (HomeRowAdapter)       target;
                final MovieCardViewHolder holder  = (MovieCardViewHolder)  argument;

                ItemPosition ip   = (ItemPosition) adapter.listener;
                SeriesItem   item = (SeriesItem)   adapter.items.get(holder.position());
                ip.item.openSeries(ip.position, holder.position());
                break;
            }

            // Catch-up playback for one EPG entry. The entry is read from the activity's epgList
            // at the holder position, so that list must stay aligned with the adapter's items.
            case 7: {
                final ContentAdapter adapter = (ContentAdapter) target;
                final EpgViewHolder  holder  = (EpgViewHolder)  argument;
                final CatchUpClickListener host = (CatchUpClickListener) adapter.context;

                EpgItem item = (EpgItem) adapter.items.get(holder.position());

                int position = holder.position();
                CatchUpEpgActivity activity = host.activity;
                // Only entries whose catchUp flag is exactly 1 can be replayed; every other value
                // shows the not-available toast.
                if (((EpgItem) activity.epgList.get(position)).catchUp == 1) {
                    EpgItem data = (EpgItem) activity.epgList.get(position);
                    try {
                        // Programme times are parsed in the device locale and default time zone,
                        // and the start is reformatted with a colon between date and time and a
                        // dash between hour and minute.
                        DateFormat sdf     = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        DateFormat newSdf  = new SimpleDateFormat("yyyy-MM-dd:HH-mm",    Locale.getDefault());
                        Date start = sdf.parse(data.startTime);
                        Date end   = sdf.parse(data.endTime);

                        // If either parse returns null the click does nothing, with no toast; a
                        // parse failure that throws instead falls to the generic error toast
                        // below.
                        if (start != null && end != null) {
                            String startTimeModify = newSdf.format(start);
                            // Duration in whole minutes, truncated: an end 90 minutes and 59
                            // seconds after the start gives 90. An end at or before the start
                            // gives zero or less and is rejected below.
                            long duration = (end.getTime() - start.getTime()) / (60 * 1000);

                            if (duration <= 0) {
                                Toasty.makeText(activity, activity.getString(R.string.catch_up_not_available), 3);
                            } else {
                                String durationStr   = String.valueOf(duration);
                                // Path order is base URL, "timeshift", username, password,
                                // duration in minutes, reformatted start, then the stream id with
                                // ".ts". A 90-minute programme puts "90" in the duration segment.
                                String catchupUrl = activity.preferences.encryptServerPath("") + "timeshift/" + activity.preferences.getUsername() + "/" + activity.preferences.getPassword() + "/" + durationStr + "/" + startTimeModify + "/" + activity.streamId + ".ts";
                                Intent i = new Intent(activity, ExoPlayerActivity.class);
                                i.putExtra("player_type", "single");
                                // The title is stored Base64-encoded and decoded for display. An
                                // invalid encoding throws and ends in the generic error toast.
                                i.putExtra("video_name", EncrypterUtils.decodeBase64(data.title));
                                i.putExtra("video_url", catchupUrl);
                                // Converted back to milliseconds from the truncated minutes, so 90
                                // minutes gives 5400000 and any leftover seconds are lost.
                                i.putExtra("catchup_duration_ms", duration * 60 * 1000);
                                activity.startActivity(i);
                            }
                        }
                    } catch (Exception e) {
                        Toasty.makeText(activity, "Unexpected error", 0);
                    }
                } else {
                    Toasty.makeText(activity, activity.getString(R.string.catch_up_not_available), 3);
                }
                break;
            }

            // Looks up the clicked category by name and reports its index. Names are compared with
            // equals, so the first duplicate wins, and a name not in the list reports -1, which is
            // still passed to the handler.
            case 8: {
                final CategoryAdapter adapter = (CategoryAdapter) target;
                final Category        item    = (Category)        argument;

                String       label = item.name;
                List  items = adapter.items;
                int size = items.size();
                int index = -1;
                for (int i = 0; i < size; i++) {
                    Category it = (Category) items.get(i);
                    if (label.equals(it.name)) {
                        index = i;
                        break;
                    }
                }
                adapter.clickHandler.onIndexSelected(index);
                break;
            }

            // Moves the selection: progressStore holds the currently selected category. Both the
            // previous and the new category are refreshed so each row redraws against the new
            // stored value. On the first click the previous value may be null.
            case 9: {
                final SeriesListAdapter adapter = (SeriesListAdapter) target;
                final Category clicked = (Category) argument;

                Category previous = (Category) adapter.progressStore;
                adapter.progressStore = clicked;

                adapter.refreshItem(previous);
                adapter.refreshItem(clicked);
                break;
            }

            // Forwards only the clicked position; the channel lookup just before it does not
            // change what the listener receives.
            case 10: {
                final ChannelAdapter    adapter = (ChannelAdapter) target;
                final ChannelViewHolder2 holder  = (ChannelViewHolder2) argument;

                OnPositionClickListener listener = adapter.clickListener;
                CategoryItem  item     = (CategoryItem) adapter.channels.get(holder.position());
                listener.onPositionSelected(holder.position());
                break;
            }

            // EPG channel pick: the activity's selected index and its own adapter's highlight are
            // both set to the position, the adapter is redrawn, and only then is the EPG for that
            // channel loaded.
            case 11: {
                final MultiTypeAdapter2 adapter = (MultiTypeAdapter2) target;
                final LiveEpgHolder     holder  = (LiveEpgHolder)     argument;

                CallbackAdapter callbacks = (CallbackAdapter) adapter.listener;
                CategoryItem    ch        = (CategoryItem)    ((List) adapter.items).get(holder.position());

                int position = holder.position();
                EPGTwoActivity mainActivity = (EPGTwoActivity) callbacks.target;

                mainActivity.selectedIndex = position;
                MultiTypeAdapter2 epgAdapter = mainActivity.adapter;
                epgAdapter.selectedPosition = position;
                epgAdapter.notifyDataSetChanged();
                mainActivity.loadEpgFor(position);
                break;
            }

            // Live-list pick inside the live player: the shared static ApiConfig.position is
            // written before the player screen is recreated, and the list highlight is updated
            // afterwards.
            case 12: {
                final MultiTypeAdapter2   adapter = (MultiTypeAdapter2) target;
                final LiveListHolder      holder  = (LiveListHolder)    argument;

                try {
                    LivePlayerListener callbacks = (LivePlayerListener) adapter.listener;
                    int position = holder.position();
                    ExoPlayerLiveActivity liveTvActivity = callbacks.activity;
                    ExoPlayer player = liveTvActivity.player;
                    ApiConfig.position = position;
                    liveTvActivity.recreate();
                    adapter.selectedPosition = holder.position();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    final Random r = AppHelper.random;
                }
                break;
            }

            // Clear-data menu. The clicked row's kind is compared with localized strings to pick
            // what to clear, so the items' kind values must come from the same string resources.
            case 13: {
                final MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                final ClearHolder      holder  = (ClearHolder)      argument;

                ActivityBridge          callbacks = (ActivityBridge) adapter.owner;
                int position = holder.position();
                ClearDataFragment clearDataFragment = (ClearDataFragment) callbacks.target;
                SettingItem item     = (SettingItem) clearDataFragment.items.get(position);
                String title    = item.title;
                if (title != null) {
                    if (title.equals(clearDataFragment.getString(R.string.clear_channels))) {
                        // Each clear option has its own boolean on the fragment. The current value
                        // goes to showAlreadyCleared, and when it is false the flag is set before
                        // the confirmation dialog opens, so the dialog for that option can be
                        // shown at most once while the flag stays set.
                        boolean hasData = clearDataFragment.isLoading;
                        clearDataFragment.showAlreadyCleared(hasData);
                        if (!hasData) {
                            clearDataFragment.isLoading = true;
                            // The first argument names the store to clear ("recent_live",
                            // "recent_movie", "recent_series", "movie_seek", "epi_seek"); the row
                            // title goes along as the second argument.
                            clearDataFragment.showClearingDialog("recent_live", title);
                        }
                    } else if (title.equals(clearDataFragment.getString(R.string.clear_movies))) {
                        boolean hasData = clearDataFragment.isClearing;
                        clearDataFragment.showAlreadyCleared(hasData);
                        if (!hasData) {
                            clearDataFragment.isClearing = true;
                            clearDataFragment.showClearingDialog("recent_movie", title);
                        }
                    } else if (title.equals(clearDataFragment.getString(R.string.clear_series))) {
                        boolean hasData = clearDataFragment.isCacheCleared;
                        clearDataFragment.showAlreadyCleared(hasData);
                        if (!hasData) {
                            clearDataFragment.isCacheCleared = true;
                            clearDataFragment.showClearingDialog("recent_series", title);
                        }
                    } else if (title.equals(clearDataFragment.getString(R.string.clear_playback_movies))) {
                        boolean hasData = clearDataFragment.isDataCleared;
                        clearDataFragment.showAlreadyCleared(hasData);
                        if (!hasData) {
                            clearDataFragment.isDataCleared = true;
                            clearDataFragment.showClearingDialog("movie_seek", title);
                        }
                    } else if (title.equals(clearDataFragment.getString(R.string.clear_playback_episodes))) {
                        boolean hasData = clearDataFragment.isDone;
                        clearDataFragment.showAlreadyCleared(hasData);
                        if (!hasData) {
                            clearDataFragment.isDone = true;
                            clearDataFragment.showClearingDialog("epi_seek", title);
                        }
                    } else if ("0 MB".equals(clearDataFragment.cacheSize)) {
                        Toasty.makeText(clearDataFragment.requireActivity(), clearDataFragment.getString(R.string.already_cleared), 2);
                    } else {
                        File cacheDirectory = clearDataFragment.requireContext().getCacheDir();
                        File extCacheDirectory = clearDataFragment.requireContext().getExternalCacheDir();
                        // Starts a background task over both the internal and the external cache
                        // directory. getExternalCacheDir can return null when shared storage is
                        // unavailable, and the value is passed on as is.
                        new CategoryLoadTask(clearDataFragment, cacheDirectory, extCacheDirectory, 10).execute();
                    }
                }
                break;
            }

            // Plays a downloaded file. Name and URL are read from the activity's items at the
            // holder position, not from the adapter's own list, so the two lists must share the
            // same order.
            case 14: {
                final MovieListAdapter adapter = (MovieListAdapter) target;
                final MovieListHolder  holder  = (MovieListHolder)  argument;

                CallbackHandler callback = adapter.listener;
                ContentItem contentItem = (ContentItem) adapter.items.get(holder.position());
                int position = holder.position();
                DownloadActivity activity = (DownloadActivity) callback.target;
                Intent intent = new Intent(activity, ExoPlayerActivity.class);
                intent.putExtra("player_type", "download");
                intent.putExtra("video_name", ((ContentItem) activity.items.get(position)).title);
                intent.putExtra("video_url", ((ContentItem) activity.items.get(position)).filePath);
                activity.startActivity(intent);
                break;
            }

            // Selects the channel row at the clicked position in the single-EPG screen; the
            // second argument true is passed to selectChannel.
            case 15: {
                final ListHolder          adapter = (ListHolder)          target;
                final LiveChannelViewHolder holder = (LiveChannelViewHolder) argument;

                RefreshCallback callbacks = adapter.host;
                int i = holder.position();
                int unused = EPGOneActivity.DEFAULT_ROW;
                ((EPGOneActivity) callbacks.activity).selectChannel(i, true);
                break;
            }

            // Does nothing when the adapter has no callback or the holder reports -1 (no
            // position); otherwise it forwards the position to the activity's episode handler.
            case 16: {
                final SeriesListAdapter adapter = (SeriesListAdapter) target;
                final EpisodeHolder     holder  = (EpisodeHolder)     argument;

                SeriesPlaybackCallback callbacks = (SeriesPlaybackCallback) adapter.callback;
                if (callbacks != null) {
                    int position = holder.position();
                    if (position != -1) {
                        Episode item = (Episode) adapter.items.get(position);
                        DetailsSeriesActivity activity = callbacks.activity;
                        callbacks.onItemClick(position);
                    }
                }
                break;
            }

            // Playlist pick inside the VOD player: the same pattern as the live list, writing
            // ApiConfig.episodePosition before refreshControls and moving the highlight after. An
            // exception skips the highlight update.
            case 17: {
                final MultiTypeAdapter2  adapter = (MultiTypeAdapter2) target;
                final ListRowHolder      holder  = (ListRowHolder)     argument;

                try {
                    PlayerControlsListener callbacks = (PlayerControlsListener) adapter.listener;
                    int i = holder.position();
                    ExoPlayerActivity      vodActivity = callbacks.activity;
                    CookieManager       cookieManager = ExoPlayerActivity.cookieManager;
                    ApiConfig.episodePosition = i;
                    vodActivity.refreshControls();
                    adapter.selectedPosition = holder.position();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    final Random r = AppHelper.random;
                }
                break;
            }

            // Hands both the movie and its position to the listener, unlike the index-only
            // branches.
            case 18: {
                final HomeRowAdapter  adapter = (HomeRowAdapter) target;
                final PosterViewHolder holder  = (PosterViewHolder) argument;

                OnItemActionListener listener = (OnItemActionListener) adapter.listener;
                MovieItem item     = (MovieItem) adapter.items.get(holder.position());
                listener.onItemAction(item, holder.position());
                break;
            }

            case 19: {
                final HomeRowAdapter adapter = (HomeRowAdapter) target;
                final PosterHolder    holder  = (PosterHolder)   argument;

                OnItemActionListener2 listener = (OnItemActionListener2) adapter.listener;
                SeriesItem item = (SeriesItem) adapter.items.get(holder.position());
                listener.onItemAction(item, holder.position());
                break;
            }

            // Library item dispatch on the item's id: 0 opens live playback, 1 opens movie
            // details, and any other id opens series details. -1 (no position) is ignored.
            case 20: {
                final LibraryAdapter adapter = (LibraryAdapter) target;
                final LibraryItemHolder holder = (LibraryItemHolder) argument;

                int position = holder.position();
                if (position != -1) {
                    CallbackAdapter listener = adapter.listener;
                    ListItem item  = (ListItem) adapter.items.get(position);
                    LibraryActivity mainActivity = (LibraryActivity) listener.target;
                    int unused = LibraryActivity.INITIAL_VALUE;
                    int id = item.id;
                    if (id == 0) {
                        // Live playback works on a snapshot of allItems. The shared
                        // ApiConfig.liveItems is emptied and refilled from it, and position is set
                        // to the clicked position, so the player gets the whole list and not just
                        // one channel. The position must therefore index allItems in the same
                        // order as the adapter.
                        ArrayList data = new ArrayList(mainActivity.allItems);
                        Intent i = new Intent(mainActivity, ExoPlayerLiveActivity.class);
                        ApiConfig.position = position;
                        final ArrayList liveList = ApiConfig.liveItems;
                        final boolean isEmpty = liveList.isEmpty();
                        if (!isEmpty) {
                            liveList.clear();
                        }
                        liveList.addAll(data);
                        // Channels flagged as adult content go through a dialog that holds the
                        // prepared intent in a LaunchCallback instead of launching at once; the
                        // rest start immediately.
                        if (AppHelper.isAdultContent(((CategoryItem) data.get(position)).name)) {
                            DialogHelper.showChildCountDialog(mainActivity, position, new LaunchCallback(6, mainActivity, i));
                        } else {
                            mainActivity.startActivity(i);
                        }
                    } else if (id == 1) {
                        MovieItem data = (MovieItem) item.payload;
                        Intent i = new Intent(mainActivity, DetailsMovieActivity.class);
                        i.putExtra("stream_id", data.streamId);
                        i.putExtra("stream_name", data.name);
                        i.putExtra("stream_icon", data.imageUrl);
                        i.putExtra("stream_rating", data.rating);
                        mainActivity.startActivity(i);
                    } else {
                        SeriesItem data = (SeriesItem) item.payload;
                        Intent i = new Intent(mainActivity, DetailsSeriesActivity.class);
                        i.putExtra("series_id", data.seriesId);
                        i.putExtra("series_name", data.name);
                        i.putExtra("series_rating", data.rating);
                        i.putExtra("series_cover", data.cover);
                        mainActivity.startActivity(i);
                    }
                }
                break;
            }

            // Live TV channel click. The item is read from the list currently shown, which may be
            // a filtered subset, before the position is mapped.
            case 21: {
                final LiveChannelAdapter adapter = (LiveChannelAdapter) target;
                final ChannelViewHolder holder  = (ChannelViewHolder) argument;

                int pos = holder.position();
                if (pos != -1) {
                    LiveTvCallbacks listener = adapter.listener;
                    CategoryItem item     = (CategoryItem) adapter.items.get(pos);
                    List          current  = adapter.items;
                    List          all = adapter.allItems;
                    // When a filter is active, the shown list is a different object, so the
                    // position is remapped into the full list by identity lookup. With all
                    // channels [A, B, C, D] and filtered [B, D], a click at 1 yields D and pos 3.
                    if (current != all) {
                        pos = all.indexOf(current.get(pos));
                    }
                    LiveTvActivity features = listener.activity;
                    CategoryItem currentCh = features.currentChannel;
                    // Clicking the channel already playing, matched by id, only moves the helper's
                    // selection to the mapped position; playback, info and EPG are reloaded only
                    // when the id differs.
                    if (currentCh != null && currentCh.id != null && currentCh.id.equals(item.id)) {
                        features.channelHelper.select(pos);
                    } else {
                        // Only load if a different channel is selected
                        features.currentChannel = item;
                        features.channelSearchAdapter.setSelectedId(item.id);
                        features.updateChannelInfo();
                        features.startPlayback();
                        features.loadEpg();
                        if (features.isFavouriteSupported()) {
                            try {
                                SharedPreferences sp = (SharedPreferences) features.appSettings.second;
                                // The recent list is capped by the "live_limit" preference, 20 if
                                // unset. Failures while saving a recent entry are swallowed, so
                                // playback already started is not affected.
                                int limit = sp.getInt("live_limit", 20);
                                features.favoriteDb.addToRecent("recent_live", item, limit);
                            } catch (Exception e) {
                                final Random r = AppHelper.random;
                            }
                        }
                    }
                }
                break;
            }

            // Forwards only the index to the listener; the movie lookup does not affect the call.
            case 22: {
                final MovieCardAdapter    adapter = (MovieCardAdapter)    target;
                final MovieCardViewHolder2 holder  = (MovieCardViewHolder2) argument;

                OnIndexSelectedListener listener = (OnIndexSelectedListener) adapter.listener;
                MovieItem item     = (MovieItem) adapter.items.get(holder.position());
                listener.onIndexSelected(holder.position());
                break;
            }

            // Cast member click: shows the person's title in a toast, read from the callback's
            // payload list at the holder position, which must match the adapter's order.
            case 23: {
                final MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                final CastViewHolder    holder  = (CastViewHolder)   argument;

                LaunchCallback callbacks = (LaunchCallback) adapter.owner;
                CastItem data     = (CastItem) adapter.items.get(holder.position());
                int pos  = holder.position();
                DetailsMovieActivity activity = (DetailsMovieActivity) callbacks.target;
                ArrayList list = (ArrayList) callbacks.payload;
                int unused = DetailsMovieActivity.INITIAL_VALUE;
                Toast.makeText(activity, ((CastItem) list.get(pos)).name, Toast.LENGTH_SHORT).show();
                break;
            }

            // Radio pick: sets the shared ApiConfig.radioIndex and replaces the contents of
            // ApiConfig.radioList with the activity's full streams before asking the activity
            // to refresh.
            case 24: {
                final RadioListAdapter adapter = (RadioListAdapter) target;
                final RadioHolder     holder  = (RadioHolder)   argument;

                RadioListener callback   = adapter.listener;
                CategoryItem       channel    = (CategoryItem) adapter.items.get(holder.position());
                int           position = holder.position();
                RadioActivity activity = callback.activity;
                CookieManager   cookieManager = RadioActivity.cookieManager;
                ApiConfig.radioIndex = position;
                final ArrayList selectedList = ApiConfig.radioList;
                final boolean isEmpty = selectedList.isEmpty();
                if (!isEmpty) {
                    selectedList.clear();
                }
                selectedList.addAll(activity.streams);
                activity.refreshList();
                break;
            }

            // The selection is stored as the option's id, not its index, and the whole list is
            // redrawn so the old and new highlights both update.
            case 25: {
                final RadioAdapter adapter = (RadioAdapter) target;
                final RadioItemHolder holder  = (RadioItemHolder) argument;

                RadioItem item = (RadioItem) adapter.items.get(holder.position());
                adapter.selectedIndex = item.id;
                adapter.notifyDataSetChanged();
                break;
            }

            // A season whose id is "0" is ignored. Otherwise the activity's selected season id is
            // taken from its own seasons list at the same position, that season is loaded, and the
            // highlight moves.
            case 26: {
                final MultiTypeAdapter2 adapter = (MultiTypeAdapter2) target;
                final SeasonViewHolder holder  = (SeasonViewHolder)  argument;

                List items    = (List) adapter.items;
                SeasonItem data = (SeasonItem) items.get(holder.position());
                if (!data.id.equals("0")) {
                    SeriesPlaybackCallback callbacks = (SeriesPlaybackCallback) adapter.listener;
                    SeasonItem item = (SeasonItem) items.get(holder.position());
                    int i  = holder.position();
                    DetailsSeriesActivity mainActivity = callbacks.activity;
                    mainActivity.selectedSeasonId = ((SeasonItem) mainActivity.seasons.get(i)).id;
                    mainActivity.loadSeason();
                    adapter.selectedPosition = holder.position();
                    adapter.notifyDataSetChanged();
                }
                break;
            }

            // Login-method menu. The clicked option is matched by display name against localized
            // strings in order, so the first equal string wins; a null name does nothing.
            case 27: {
                final MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                final LoginListViewHolder holder  = (LoginListViewHolder) argument;

                LaunchCallback callback = (LaunchCallback) adapter.owner;
                LoginOption data     = (LoginOption) ((ArrayList) adapter.items).get(holder.position());
                int position = holder.position();
                SelectPlayerActivity activity = (SelectPlayerActivity) callback.target;
                ArrayList list1 = (ArrayList) callback.payload;
                int i = SelectPlayerActivity.INITIAL_VALUE;
                String name = ((LoginOption) list1.get(position)).title;
                if (name != null) {
                    if (name.equals(activity.getString(R.string.login_with_xtream_codes))) {
                        Intent intent = new Intent(activity, SignInActivity.class);
                        // Every sign-in branch clears activities above the target and finishes
                        // this screen, so Back does not return to the chooser. The "from" extra
                        // tells the target which method was picked.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "xtream");
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (name.equals(activity.getString(R.string._1_stream))) {
                        Intent intent = new Intent(activity, SignInActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "stream");
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (name.equals(activity.getString(R.string.m3u_playlist))) {
                        Intent intent = new Intent(activity, AddPlaylistActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (name.equals(activity.getString(R.string.login_with_device_id))) {
                        Intent intent = new Intent(activity, SignInDeviceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (name.equals(activity.getString(R.string.play_single_stream))) {
                        Intent intent = new Intent(activity, AddSingleURLActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (name.equals(activity.getString(R.string.list_users))) {
                        Intent intent = new Intent(activity, UsersListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (name.equals(activity.getString(R.string._downloads))) {
                        // Downloads is the only fixed option that keeps this screen open, with no
                        // flags and no finish.
                        activity.startActivity(new Intent(activity, DownloadActivity.class));
                    } else if (name.equals(activity.getString(R.string._local_storage))) {
                        new CipherHelper(activity);
                        // The login type is saved as "videos" with apply before the local-storage
                        // screen opens.
                        final SharedPreferences preferences = activity.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
                        final SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("login_type", "videos");
                        editor.apply();
                        Intent intent = new Intent(activity, LocalStorageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        activity.startActivity(intent);
                        activity.finish();
                    } else if (name.equals(activity.getString(R.string.login_with_activation_code))) {
                        Intent intent = new Intent(activity, SignInCodeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        // Any other name is looked up in the configured web pages by exact name;
                        // only the first match is opened, and a name with no match does nothing.
                        final ArrayList pages = activity.pages;
                        if (pages != null && !pages.isEmpty()) {
                            for (int j = 0; j < activity.pages.size(); j++) {
                                SelectPage item1 = (SelectPage) activity.pages.get(j);
                                String name1 = item1.title;
                                String url = item1.pageData;
                                if (name.equals(name1)) {
                                    // A page typed "internal" opens in the in-app web screen; any
                                    // other type goes to an external browser.
                                    if ("internal".equals(item1.redirectType)) {
                                        Intent intent = new Intent(activity, WebActivity.class);
                                        intent.putExtra("web_url", url);
                                        intent.putExtra("page_title", item1.title);
                                        activity.startActivity(intent);
                                    } else {
                                        try {
                                            Uri uri = Uri.parse(url);
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            // Restricted to browsable handlers and started in a
                                            // new task. If no app can handle it, a toast is shown
                                            // instead of starting, and a parse or launch exception
                                            // shows an invalid-URL toast.
                                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                                activity.startActivity(intent);
                                            } else {
                                                Toasty.makeText(activity, "No browser found to open this link", 0);
                                            }
                                        } catch (Exception e) {
                                            Toasty.makeText(activity, "Invalid URL", 0);
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }

            // Forwards only the series position to the listener; the item lookup does not affect
            // the call.
            case 28: {
                final MovieCardAdapter     adapter = (MovieCardAdapter)      target;
                final MovieCardHolder2 holder  = (MovieCardHolder2)  argument;

                OnItemSelectListener listener = (OnItemSelectListener) adapter.listener;
                SeriesItem item     = (SeriesItem) adapter.items.get(holder.position());
                listener.onPositionSelected(holder.position());
                break;
            }

            // DNS-list selection in the sign-in screen. Row 0 reveals the custom URL field and any
            // other row hides it.
            default: {
                final MultiTypeAdapter2 adapter = (MultiTypeAdapter2) target;
                final DnsHolder          holder  = (DnsHolder)         argument;

                SignInResultListener listener = (SignInResultListener) adapter.items;
                DnsEntry item     = (DnsEntry) ((ArrayList) adapter.source).get(holder.position());
                int           i  = holder.position();
                SignInActivity activity  = listener.activity;
                // The URL text is cleared only when row 0 is picked while the field is hidden, so
                // clicking row 0 again keeps what the user typed.
                if (activity.urlContainer.getVisibility() == View.GONE && i == 0) {
                    activity.urlField.setText("");
                }
                activity.urlContainer.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
                MultiTypeAdapter2 dns = activity.dnsAdapter;
                // Marks the sign-in screen's DNS adapter with isTv TRUE, moves its highlight to
                // the clicked row, and redraws it.
                dns.isTv = Boolean.TRUE;
                dns.selectedPosition = i;
                dns.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Constructor for the adapter/view-holder branches: the adapter becomes the target and the
     * holder the argument that onClick casts per type code.
     */
    public ActionClickListener(BaseAdapter adapter, Serializable serializable, BaseViewHolder holder, int type) {
        this.type = type;
        this.target = adapter;
        this.argument = holder;
    }
}
