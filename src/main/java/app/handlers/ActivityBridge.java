/*
 * Adapts one object to many callback interfaces. Each method casts target to the type it expects
 * and forwards the event, so an instance only works for the interface whose method matches what
 * target really is. kind matters only in onValueChanged and onGenerated. The largest methods
 * post a gzip-compressed JSON request and turn the reply into a status result, and insert content
 * committed by an input method into an edit text.
 */
package app.handlers;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.TrackOutput;
import androidx.nemosofts.material.Toasty;
import androidx.palette.graphics.Palette;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.common.collect.ImmutableList;
import com.homeplayer.pro.R;

import app.api.DeviceInfo;
import app.api.LoginResult;
import app.api.ResultListener;
import app.handlers2.OneUIMoviesCallback;
import app.handlers2.OneUISeriesCallback;
import app.handlers2.PaletteCallback;
import app.model.MovieItem;
import app.model.SeriesItem;
import app.nav.ActionCallback;
import app.nav.ChannelSelectionCallback;
import app.nav.ConfirmCallback;
import app.nav.ResultCallback;
import app.settings.AutomationSettingsFragment;
import app.settings.UiSettingFragment;
import app.ui.EpgTimelineAdapter;
import app.ui.MovieCardHolder;
import app.ui.MovieCardViewHolder;
import app.ui.OnItemActionListener;
import app.ui.OnItemActionListener2;
import app.ui.OnItemSelectListener;
import app.util.StringBuilders;
import app.widget.ValueChangeListener;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.EPGOneActivity;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.ui.MovieUiActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.activity.ui.VibeUIActivity;
import lantevik.welmetro.utils.view.SyncHorizontalScrollView;

/**
 * A call whose target has another type fails with a ClassCastException, because no method checks
 * target before casting it.
 */
public final class ActivityBridge implements ResultListener, OnItemSelectListener, OnItemActionListener, OnItemActionListener2, ConfirmCallback, ValueChangeListener, ChannelSelectionCallback, ResultCallback, a2.y_2, y2.m_2, ActionCallback, SyncHorizontalScrollView.OnScrollListener, ProgressiveMediaExtractor.Factory, Palette.PaletteAsyncListener {
    public final int kind;
    public final Object target;

    public ActivityBridge(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Opens the series at the given position of the SeriesLoadTask's search results through the
     * activity's ads helper, as a click in the category grid does.
     */
    @Override
    public void onPositionSelected(int position) {
        ((SeriesLoadTask) this.target).activity.helper.select(position);
    }

    /**
     * Builds one y2.g_2 per track of the group, for indices 0 to trackGroup.length minus 1, pairing
     * each index with formatSupport at the same index. formatSupport must therefore hold at least
     * length entries, and a group with length 0 yields an empty result.
     */
    @Override
    public ImmutableList<y2.g_2> b(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.target;
        ImmutableList.Builder<y2.g_2> builder = ImmutableList.builder();
        int i = 0;
        while (i < trackGroup.length) {
            builder.add(new y2.g_2(rendererIndex, trackGroup, i, parameters, formatSupport[i]));
            i++;
        }
        return builder.build();
    }

    @Override
    public void onScrollChanged(int position, SyncHorizontalScrollView syncHorizontalScrollView) {
        // The EPG activity is reached through the adapter's owner rather than held directly.
        EPGOneActivity activity = (EPGOneActivity) ((EpgTimelineAdapter) this.target).owner.activity;
        int i = EPGOneActivity.INITIAL_VALUE;
        activity.syncScroll(position, syncHorizontalScrollView);
    }

    @Override
    public void onResult(LoginResult response) {
        // The result's device record refreshes the account labels.
        SelectPlayerActivity activity = (SelectPlayerActivity) this.target;
        int i = SelectPlayerActivity.INITIAL_VALUE;
        activity.fillAccountInfo(response.info);
    }

    @Override
    public void restartActivity() {
        VibeUIActivity activity = (VibeUIActivity) this.target;
        activity.viewPager.setCurrentItem(0);
        activity.recreate();
    }

    @Override
    public void onItemAction(SeriesItem item, int position) {
        Context context = ((OneUISeriesCallback) this.target).activity;
        int i = OneUIActivity.INITIAL_VALUE;
        // The position argument is not used; only the item's id, name, rating and cover are passed
        // as extras.
        Intent intent = new Intent(context, DetailsSeriesActivity.class);
        intent.putExtra("series_id", item.seriesId);
        intent.putExtra("series_name", item.name);
        intent.putExtra("series_rating", item.rating);
        intent.putExtra("series_cover", item.cover);
        context.startActivity(intent);
    }

    @Override
    public void onItemAction(MovieItem item, int position) {
        Context context = ((OneUIMoviesCallback) this.target).activity;
        int i = OneUIActivity.INITIAL_VALUE;
        // As with series, the position is ignored, and the stream id, name, icon and rating travel
        // as extras.
        Intent intent = new Intent(context, DetailsMovieActivity.class);
        intent.putExtra("stream_id", item.streamId);
        intent.putExtra("stream_name", item.name);
        intent.putExtra("stream_icon", item.imageUrl);
        intent.putExtra("stream_rating", item.rating);
        context.startActivity(intent);
    }

    /**
     * The completed PIN is ignored; completing the row only moves focus to the target PIN row.
     */
    @Override
    public void onResult(String text) {
        ((app.session.SessionHolder) this.target).requestPinFocus();
    }

    /**
     * The colours of a poster that PaletteCallback handed on, dark so that light text stays
     * readable: kind 3 colours the MovieUi screen (its plain colours when the poster gives none),
     * 7 and 8 the title of a home banner card.
     */
    @Override
    public void onGenerated(Palette palette) {
        int color = palette == null ? 0 : palette.getDarkMutedColor(palette.getDarkVibrantColor(0));
        switch (this.kind) {
            case 3: {
                MovieUiActivity activity = (MovieUiActivity) ((PaletteCallback) this.target).target;
                activity.colorsPending = Boolean.FALSE;
                if (color == 0) {
                    MovieUiActivity.applyDefaultColors(activity);
                } else {
                    activity.findViewById(R.id.theme_bg).setBackgroundColor(color);
                }
                return;
            }
            case 7:
                ((MovieCardHolder) this.target).title.setBackgroundColor(color);
                return;
            default:
                ((MovieCardViewHolder) this.target).titleText.setBackgroundColor(color);
        }
    }

    /**
     * Kind 18 sets the automation hours, and every other value sets the blur radius. Both branches
     * return without storing or showing anything when the fragment's view is not ready. Example:
     * value 6 on kind 18 stores addDataHours 6, shows the toast "Changed hours (6)" and sets the
     * label to "6 Hours".
     */
    @Override
    public void onValueChanged(int value) {
        switch (this.kind) {
            case 18:
                AutomationSettingsFragment automationSettingsFragment = (AutomationSettingsFragment) this.target;
                if (automationSettingsFragment.isViewReady()) {
                    Toasty.makeText(automationSettingsFragment.requireActivity(), "Changed hours (" + value + ")", 1);
                    automationSettingsFragment.addDataHours = value;
                    automationSettingsFragment.autoUpdateView.setText(StringBuilders.concat(new StringBuilder(), automationSettingsFragment.addDataHours, " Hours"));
                    break;
                } else {
                    return;
                }
            default:
                UiSettingFragment uiSettingFragment = (UiSettingFragment) this.target;
                if (uiSettingFragment.isViewReady()) {
                    Toasty.makeText(uiSettingFragment.requireActivity(), "Changed radius (" + value + ")", 1);
                    uiSettingFragment.blurRadius = value;
                    uiSettingFragment.tv_blur_radius.setText(String.valueOf(value));
                    break;
                } else {
                    return;
                }
        }
    }

    @Override
    public void execute() {
        ((Runnable) this.target).run();
    }

    @Override
    public void k(long presentationTimeUs, ParsableByteArray buffer) {
        // media3 keeps the extractor's caption outputs private, so the target holds them.
        CeaUtil.consume(presentationTimeUs, buffer, (TrackOutput[]) this.target);
    }

    // Kind 11: reads progressive media with the bundled extractors of the target factory.
    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new BundledExtractorsAdapter((ExtractorsFactory) this.target);
    }

    // Posts the gzip-compressed JSON request (the holder carries the URL, the body and the API key);
    // connection failures map to 500, encoding failures to 400.
    public n2.f_2 sendRequest(app.session.SessionHolder request) throws IOException {
        // Only the write phase maps errors to status codes; failures while opening the connection
        // or reading the response code or body propagate to the caller as IOException.
        x6.b_2 backend = (x6.b_2) this.target;
        URL url = (URL) request.first;
        String tag = mm.b_2.q("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend's g field.
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 can be returned to the
        // caller with their Location instead.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.third;
        // The key header is sent only when the request carries one; a null key leaves it out.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The body is written through the gzip stream. Closing it at the end of this block writes
        // the gzip trailer before the response code is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            da.c_2 encoder = backend.a;
            y6.i_2 body = (y6.i_2) request.second;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
            b9.d_2 config = (b9.d_2) encoder.t;
            // After f writes the body and h is called, the writer is flushed so that no buffered
            // text is left behind when the gzip stream closes.
            b9.e_2 encoderContext = new b9.e_2(writer, config.a, config.b, config.c, config.d);
            encoderContext.f(body);
            encoderContext.h();
            encoderContext.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            mm.b_2.l("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new n2.f_2(500, null, 0L);
        } catch (com.google.firebase.encoders.EncodingException | IOException e) {
            mm.b_2.l("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new n2.f_2(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        Integer statusCode = responseCode;
        String statusTag = mm.b_2.q("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", statusCode));
        }
        mm.b_2.h("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        mm.b_2.h("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Example: a 307 with Location set returns (307, that URL, 0), and a 404 returns (404,
        // null, 0) without reading the body.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new n2.f_2(responseCode, new URL(headerField), 0L);
        }
        if (responseCode != 200) {
            return new n2.f_2(responseCode, null, 0L);
        }
        // Only a 200 reads the body, unzipping it when the server reports gzip Content-Encoding
        // and otherwise reading it as is.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            // The third result value is field a of the parsed body; every other path returns 0
            // there.
            long nextRequestMillis = y6.m_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
            return new n2.f_2(responseCode, null, nextRequestMillis);
        }
    }

    /**
     * Inserts content committed by an input method into the target edit text and reports whether
     * it was accepted.
     */
    public boolean onCommitContent(qe.q_2 inputContentInfo, int flags, Bundle opts) {
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API level 25 or higher with bit 1 of flags set, permission is requested first; if
        // that throws, the content is refused with false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((v0.g_2) inputContentInfo.t).g();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((v0.g_2) inputContentInfo.t).j();
            // The caller's bundle is copied rather than changed before the content info is added,
            // and a null bundle gets a fresh one.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        v0.g_2 contentInfo = (v0.g_2) inputContentInfo.t;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.f()));
        t0.d_2 builder;
        // From API level 31 the s5.h_2 builder is used; earlier levels fill a t0.e_2 by hand with
        // the same clip and source value 2.
        if (sdkInt >= 31) {
            builder = new s5.h_2(clipData, 2);
        } else {
            t0.e_2 builderCompat = new t0.e_2();
            builder = builderCompat;
            builderCompat.t = clipData;
            builderCompat.u = 2;
        }
        builder.f(contentInfo.h());
        builder.setExtras(opts);
        // The content counts as accepted only when t0.w0_2.h returns null.
        return t0.w0_2.h(appCompatEditText, builder.build()) == null;
    }
}
