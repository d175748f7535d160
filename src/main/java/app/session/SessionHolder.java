/*
 * Bundles many unrelated roles into one class. The int kind picks a role, and three untyped slots
 * (first, second, third) hold that role's state. Every method casts the slots to the types its
 * role stores, so calling it on a holder built for another role fails with a ClassCastException.
 * The roles include a settings store over SharedPreferences with encrypted credentials, a six-box
 * PIN row and a parental-control dialog that chains three rows, styled-attribute lookups, a line
 * reader with one line of lookahead, extractor choice by sniffing, a timestamped section reader,
 * loudness codec tracking, an object pool wrapper, a transcoder, duplex streams, and login and EPG
 * callbacks. Each role's constructor fills some slots, and later calls fill the others, such as
 * init before consume and hasNextLine before readNextLine.
 */
package app.session;

import android.app.Dialog;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;

import app.api.MultiActionClickListener;
import app.api.MultiCallback;

import app.codec.BitmapTranscoder;
import app.codec.BufferedStreamSink;
import app.codec.BufferedStreamSource;
import app.codec.DuplexStream;
import app.codec.StreamSink;
import app.codec.StreamSource;

import app.handlers.ActionRunnable;
import app.handlers.ActivityBridge;

import app.ui.FocusChangeListener;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import audio.LoudnessParameterUpdater;
import audio.LoudnessUpdateListener;

import bitmap.BitmapResource;

import bitmappool.BitmapPool;

import body.RequestBodySink;
import body.ResponseBodySource;



import color.ColorResources;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.homeplayer.pro.R;

import app.util.Logger2;

import config.ApiConfig;

import convert.BytesConverter;

import crypto.CipherHelper;

import delivery.SendPriority;

import app.nav.EditFocusListener;
import app.nav.WelcomeDialog;

import drawable.DrawableManager;

import engine.Resource;
import engine.ResourceConverter;
import engine.ResourcePool;

import events.ChangeListener;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.SniffFailure;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.ts.TsPayloadReader;

import factory.ObjectFactory;
import factory.Poolable;
import factory.Resetter;

import font.FontCallback;
import font.FontResources;


import com.bumptech.glide.load.resource.gif.GifDrawable;

import http.HttpCodec;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import listener.EpgListener;
import listener.LoginCallback;
import listener.PlaylistLoginListener;

import media.PinConfirmListener;

import app.model.EpgEntry;
import app.model.LoginInfo;
import app.model.PlaylistEntry;
import app.model.ServerInfo;

import app.launcher.HomeNavigator;

import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.PlaylistActivity;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.utils.helper.AppHelper;

import net.HttpExchange;

import options.Options;

import payload.SectionReader;

import playback.PlayerSessionState;

import playerui.MediaPlayerState;

import playlist.ParseErrors;

import pools.ObjectPool;
import pools.SimpleObjectPool;

import registry.ListenerRegistry;

import app.util.StringBuilders;

import transcode.Decoder;
import transcode.GifTranscoder;

import transport.SendContext;

import app.config.SearchTextWatcher;

/**
 * Several roles share one interface method here, so cancel, source, sink and onStart branch on
 * kind to choose which slot types to cast.
 */
public final class SessionHolder implements ItemActionsAdapter,
        Decoder, DuplexStream, FutureCallback, EpgListener, PlaylistLoginListener, LoginCallback, ObjectPool, SectionReader {

    // Selects the role this holder plays; the three slots below hold that role's state.
    public final int kind;
    /**
     * The meaning of each slot depends on kind: the CipherHelper in the settings role, the
     * EditText in a PIN row, the BufferedReader in the line reader, or the ExtractorsFactory when
     * choosing an extractor.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Stores the three objects exactly where the caller puts them, so the caller must match the
     * slots each role's methods read. For example, the content getters read the URI from first,
     * the description from second and the link URI from third.
     */
    public SessionHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets only the kind and leaves all three slots null. For the send-context role,
     * setBackendName fills first later, and build reports any required slot that is still null.
     */
    public SessionHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Rotates the arguments into the slots: the second argument goes to third, the third to first
     * and the fourth to second.
     */
    public SessionHolder(int kind, Object second, Object third, Object fourth, boolean five) {
        this.kind = kind;
        this.third = second;
        this.first = third;
        this.second = fourth;
    }

    /**
     * Role 22 builds and shows the parental-control PIN dialog. Any other role becomes a settings
     * store, with a CipherHelper in first, the app's private SharedPreferences in second and that
     * file's Editor in third. The Editor is shared by every save method below.
     */
    public SessionHolder(Context context, int role) {
        this.kind = role;
        switch (this.kind) {
            case 22:
                this.third = context;
                // Role 5 falls into the default branch, so this nested holder is a settings store.
                // It is used only to read the current adult PIN.
                SessionHolder securityManager = new SessionHolder(context, 5);
                this.first = securityManager;
                Dialog adultDialog = new Dialog(context);
                this.second = adultDialog;
                adultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adultDialog.setContentView(R.layout.dialog_parental_control);

                // The close icon's listener receives this holder, whose second slot holds the
                // dialog.
                adultDialog.findViewById(R.id.iv_close_adult).setOnClickListener(new MultiActionClickListener(this, 24));

                // Each row wrapper uses the kind 23 PIN constructor, which searches the given
                // included row for its own et_pin field and its own six boxes.
                SessionHolder pinOld = new SessionHolder((View) adultDialog.findViewById(R.id.pin_old));
                SessionHolder pinNew = new SessionHolder((View) adultDialog.findViewById(R.id.pin_new));
                SessionHolder pinConfirm = new SessionHolder((View) adultDialog.findViewById(R.id.pin_confirm));

                boolean isSetAdultPin = !securityManager.getAdultPassword().isEmpty();
                adultDialog.findViewById(R.id.ll_pin_old).setVisibility(isSetAdultPin ? View.VISIBLE : View.GONE);

                // getAdultPassword falls back to "000000" when no valid PIN is stored, so this
                // hint shows both when nothing is stored and when the stored PIN equals that
                // value.
                adultDialog.findViewById(R.id.tv_default_pin_adult).setVisibility(securityManager.getAdultPassword().equals("000000") ? View.VISIBLE : View.GONE);

                // Each PIN row hands over to the next one once it is complete.
                pinOld.third = new MultiCallback(
                        this, pinNew, pinOld, 15);

                pinNew.third = new ActivityBridge(pinConfirm, 13);

                pinConfirm.third = new PinConfirmListener(
                        this, pinNew, pinConfirm, isSetAdultPin, pinOld);

                Window window = adultDialog.getWindow();
                // Fails fast if the dialog has no window, before any window attributes are
                // changed.
                Objects.requireNonNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                adultDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                adultDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                adultDialog.show();
                adultDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                // The cursor starts on the old-PIN row when a PIN is treated as set; otherwise it
                // starts on the new-PIN row.
                if (isSetAdultPin) {
                    pinOld.requestPinFocus();
                } else {
                    pinNew.requestPinFocus();
                }
                break;
            default:
                // The CipherHelper encrypts and decrypts the username, password and adult PIN. All
                // other preference values are stored in plain text.
                this.first = new CipherHelper(context);
                this.second = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", Context.MODE_PRIVATE);
                this.third = ((SharedPreferences) this.second).edit();
                break;
        }
    }

    /**
     * Builds the fixed track format that init later announces and that consume copies when the
     * subsample offset changes. The container type is always "video/mp2t", and only the sample
     * MIME type varies.
     */
    public SessionHolder(String audioMimeTypeMp2t) {
        this.kind = 0;
        Format.Builder formatBuilder = new Format.Builder();
        formatBuilder.setContainerMimeType(MimeTypes.normalizeMimeType("video/mp2t"));
        formatBuilder.setSampleMimeType(MimeTypes.normalizeMimeType(audioMimeTypeMp2t));
        this.first = formatBuilder.build();
    }

    /**
     * Builds one PIN row. A hidden EditText in first holds the digits, and six TextViews in second
     * show them. The boxes container must have at least six children; otherwise a null entry fails
     * later in updatePinDisplay.
     */
    public SessionHolder(View view) {
        this.kind = 23;
        this.second = new TextView[6];

        this.first = view.findViewById(R.id.et_pin);
        ViewGroup boxesLayout = view.findViewById(R.id.ll_pin_boxes);
        for (int i = 0; i < 6; i++) {
            ((TextView[]) this.second)[i] = (TextView) boxesLayout.getChildAt(i);
        }
        ((EditText) this.first).addTextChangedListener(new SearchTextWatcher(this, 10));
        ((EditText) this.first).setOnFocusChangeListener(new FocusChangeListener(this, 2));

        // Renders once at construction so the boxes match any text already in the field, before
        // the first edit or focus change.
        updatePinDisplay();
    }

    /**
     * Artwork role that holds raw image bytes only. The URI slot is null, and the future is kept
     * in third.
     */
    public SessionHolder(byte[] imageData, ListenableFuture future) {
        this.kind = 4;
        this.first = imageData;
        this.second = null;
        this.third = future;
    }

    /**
     * Takes both the artwork bytes and the artwork URI from the media info, so either one may be
     * present.
     */
    public SessionHolder(MediaMetadata request, ListenableFuture future) {
        this.kind = 4;
        this.first = request.artworkData;
        this.second = request.artworkUri;
        this.third = future;
    }

    /**
     * Stores only the registry. registerSetListener also needs the listener in first and the key
     * in second, which must be set separately before it is called.
     */
    public SessionHolder(ListenerRegistry notificationManager, com.bumptech.glide.l_2 transformer) {
        this.kind = 1;
        this.third = notificationManager;
    }

    /**
     * transcode later casts these slots as a BitmapPool in first, a BitmapTranscoder in second and
     * a GifTranscoder in third.
     */
    public SessionHolder(ResourceConverter destination, BytesConverter matrix, ResourcePool downloadCache) {
        this.kind = 27;
        this.third = destination;
        this.second = matrix;
        this.first = downloadCache;
    }

    /**
     * The request sink and response source are created once over the codec's connection and are
     * returned by sink() and source() through their default branches. cancel() also reaches the
     * codec through the exchange kept in third.
     */
    public SessionHolder(HttpExchange renderersFactory) {
        this.kind = 7;
        this.third = renderersFactory;
        HttpCodec codec = (HttpCodec) renderersFactory.codec;
        this.first = new RequestBodySink(renderersFactory, codec.connection().sink(), -1L, true);
        this.second = new ResponseBodySource(renderersFactory, codec.connection().source(), -1L, true);
    }

    /**
     * setPlaybackLocal reads the player state from third and the session object from first.
     */
    public SessionHolder(PlayerSessionState playbackState, android.support.v4.media.session.c0_2 adSchedule) {
        this.kind = 11;
        this.third = playbackState;
        this.first = adSchedule;
    }

    /**
     * The reader is in first and lines pushed back ahead of it are in second. Third becomes the
     * one-line lookahead that hasNextLine fills and readNextLine consumes.
     */
    public SessionHolder(ArrayDeque<String> lines, BufferedReader reader) {
        this.kind = 3;
        this.second = lines;
        this.first = reader;
    }

    /**
     * Wraps the source and sink in buffers once, so every caller of source() and sink() shares the
     * same buffered objects and their buffered data.
     */
    public SessionHolder(DuplexStream codec) {
        this.kind = 6;
        this.first = codec;
        StreamSource source = codec.source();
        this.second = new BufferedStreamSource(source);
        StreamSink sink = codec.sink();
        this.third = new BufferedStreamSink(sink);
    }

    /**
     * Tracks media codecs in a set. Third holds no loudness controller until setPlaybackState
     * creates one, so removeMediaCodec only updates the set before then.
     */
    public SessionHolder() {
        this.kind = 8;
        LoudnessParameterUpdater instance = LoudnessParameterUpdater.DEFAULT;
        this.first = new HashSet();
        this.second = instance;
    }

    /**
     * The factory is in first. selectExtractor puts the chosen extractor in second and the current
     * input in third.
     */
    public SessionHolder(ExtractorsFactory synchronizer) {
        this.kind = 20;
        this.first = synchronizer;
    }

    /**
     * Wraps a context and its TypedArray. The resolve methods read both, and resolveFont lazily
     * puts a reusable TypedValue in third.
     */
    public SessionHolder(Context context, TypedArray arr) {
        this.kind = 10;
        this.first = context;
        this.second = arr;
    }

    /**
     * Passes 0 as the default style resource, so only the given attribute set and defStyleAttr
     * apply. The caller owns the TypedArray and must call recycleAttributes when done.
     */
    public static SessionHolder obtain(Context context, AttributeSet attrs, int[] attrsIds, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, attrsIds, defStyleAttr, 0);
        return new SessionHolder(context, a);
    }

    private void init() {}

    /**
     * Returns null when the attribute is absent or is not a resource reference, for example an
     * inline color, whose resource id is 0. Unlike resolveDrawableNoCache, it never falls back to
     * TypedArray.getDrawable. The lookup locks the shared DrawableManager.
     */
    public Drawable resolveDrawable(int index) {
        if (((TypedArray) this.second).hasValue(index)) {
            int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resourceManager.getDrawable((Context) this.first, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Returns null if the attribute is not a resource reference or the context is restricted. One
     * TypedValue is created on the first call and reused by later calls on this holder.
     */
    public Typeface resolveFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if ((TypedValue) this.third == null) {
            this.third = new TypedValue();
        }
        Context context = (Context) this.first;
        ThreadLocal cache = FontResources.typedValueCache;
        if (context.isRestricted()) {
            return null;
        }
        return FontResources.loadFont(context, resourceId, (TypedValue) this.third, style, callback, true);
    }

    /**
     * Tries the resource id first, and falls back to the TypedArray when the lookup yields null or
     * the id is 0. For example, an inline literal color has id 0 and goes straight to
     * getColorStateList.
     */
    public ColorStateList resolveColorStateList(int index) {
        if (((TypedArray) this.second).hasValue(index)) {
            int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ColorResources.getColorStateList((Context) this.first, resourceId);
                if (list != null) return list;
            }
        }
        return ((TypedArray) this.second).getColorStateList(index);
    }

    /**
     * Shares resolveDrawable's resource check, but an absent or inline value falls back to the
     * TypedArray's own getDrawable instead of returning null.
     */
    public Drawable resolveDrawableNoCache(int index) {
        if (((TypedArray) this.second).hasValue(index)) {
            int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
            if (resourceId != 0) {
                return com.bumptech.glide.c_2.j((Context) this.first, resourceId);
            }
        }
        return ((TypedArray) this.second).getDrawable(index);
    }

    /**
     * Recycles the TypedArray in second, so no resolve method may be called on this holder
     * afterwards.
     */
    public void recycleAttributes() {
        ((TypedArray) this.second).recycle();
    }


    public void requestPinFocus() {
        EditText editText = (EditText) this.first;
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // If the window already has focus, the runnable is posted after 150 ms and the method
        // returns, so no window-focus listener is added. Otherwise the listener waits for focus
        // instead.
        if (editText.hasWindowFocus()) {
            editText.postDelayed(
                    new ActionRunnable(this, 21),
                    150);
            return;
        }
        editText.getViewTreeObserver().addOnWindowFocusChangeListener(
                new EditFocusListener(this));
    }


    /**
     * Fills box i with a dot when i is below the text length, and marks as selected only the box
     * at min(length, 5) while the field is focused. For example, length 3 fills boxes 0 to 2 and
     * selects box 3; length 6 fills all six and keeps box 5 selected. The final setSelection keeps
     * the cursor at the end so typing always appends.
     */
    public void updatePinDisplay() {
        TextView[] pinDots = (TextView[]) this.second;
        EditText editText = (EditText) this.first;
        int length = editText.length();
        boolean isFocused = editText.hasFocus();
        for (int i = 0; i < 6; i++) {
            pinDots[i].setText(i < length ? "\u25cf" : "");
            pinDots[i].setSelected(isFocused && i == Math.min(length, 5));
        }
        editText.setSelection(length);
    }

    /**
     * Returns an empty string when the key is absent.
     */
    public String getPref(String key) {
        return ((SharedPreferences) this.second).getString(key, "");
    }

    /**
     * Returns the stored PIN only when it decrypts to exactly six digits. A missing value, a null
     * decryption or a value such as "12345" all yield "000000".
     */
    public String getAdultPassword() {
        String enc = ((SharedPreferences) this.second).getString("adult_password", "");
        if (enc.isEmpty()) {
            return "000000";
        }
        String value = ((CipherHelper) this.first).decrypt(enc);
        if (value == null || !value.matches("\\d{6}")) {
            return "000000";
        }
        return value;
    }
    public String getAgentName() {
        return ((SharedPreferences) this.second).getString("agent_name", "");
    }

    public String getAnyName() {
        return ((SharedPreferences) this.second).getString("any_name", "");
    }

    /**
     * Unlike getAdultPassword, the decrypted value is returned without validation, including
     * whatever decrypting the empty default produces.
     */
    public String getPassword() {
        return ((CipherHelper) this.first).decrypt(((SharedPreferences) this.second).getString("password", ""));
    }
    /**
     * getInt throws ClassCastException when the key holds a value of another type, and the catch
     * turns that into the default of 80.
     */
    public int getBlurRadius() {
        try {
            return ((SharedPreferences) this.second).getInt("blur_radius", 80);
        } catch (Exception e) {
            return 80;
        }
    }
    public String getExpDate() {
        return ((SharedPreferences) this.second).getString("exp_date", "0");
    }
    public String getLoginType() {
        return ((SharedPreferences) this.second).getString("login_type", "none");
    }

    public String getServerUrl() {
        SharedPreferences pref = (SharedPreferences) this.second;
        String protocol = pref.getString("server_protocol", "http");
        return protocol + "://" +
                pref.getString("url_data", "") + ":" +
                (protocol.equals("http") ? pref.getString("port", "") : pref.getString("https_port", ""));
    }

    /**
     * The port getServerUrl uses: "port" for http, "https_port" otherwise, or fallback when none
     * is stored.
     */
    public String getServerPort(String fallback) {
        SharedPreferences pref = (SharedPreferences) this.second;
        String port = pref.getString("server_protocol", "http").equals("http")
                ? pref.getString("port", "") : pref.getString("https_port", "");
        return port.isEmpty() ? fallback : port;
    }

    /**
     * Falls back to "0", which matches the value clearSession writes, if the stored value is not a
     * string.
     */
    public String getUserId() {
        try {
            return ((SharedPreferences) this.second).getString("user_id", "0");
        } catch (Exception e) {
            return "0";
        }
    }

    public String getUsername() {
        return ((CipherHelper) this.first).decrypt(((SharedPreferences) this.second).getString("username", ""));
    }

    public Boolean isShimmerDetails() {
        return ((SharedPreferences) this.second).getBoolean("shimmer_details", true);
    }

    public Boolean isHardwareDecoding() {
        return ((SharedPreferences) this.second).getBoolean("hardware_decoding", true);
    }

    public Boolean isShimmerHome() {
        return ((SharedPreferences) this.second).getBoolean("shimmer_home", true);
    }

    public Boolean isXui() {
        return ((SharedPreferences) this.second).getBoolean("is_xui", true);
    }

    public boolean isDownload() {
        return ((SharedPreferences) this.second).getBoolean("is_download", false);
    }

    public boolean isLoggedIn() {
        return ((SharedPreferences) this.second).getBoolean("islogged", false);
    }

    /**
     * The "one_ui" login type reads the is_xui_radio key, and every other login type reads
     * is_stream_radio.
     */
    public Boolean isRadioEnabled() {
        return getLoginType().equals("one_ui")
                ? ((SharedPreferences) this.second).getBoolean("is_xui_radio", false)
                : ((SharedPreferences) this.second).getBoolean("is_stream_radio", false);
    }

    public boolean isTimeFormat() {
        return ((SharedPreferences) this.second).getBoolean("time_format", true);
    }

    /**
     * Does nothing without a listener or with an empty key. The registry's shared map is locked
     * while the per-key set is found or created, so concurrent registrations do not create two
     * sets for one key. A listener already in the set is not added again.
     */
    public void registerSetListener() {
        if (((ChangeListener) this.first) == null || TextUtils.isEmpty((String) this.second)) {
            return;
        }
        synchronized (((ListenerRegistry) this.third).listeners) {
            Set set;
            if (((ListenerRegistry) this.third).listeners.containsKey((String) this.second)) {
                set = (Set) ((ListenerRegistry) this.third).listeners.get((String) this.second);
            } else {
                set = new HashSet();
                ((ListenerRegistry) this.third).listeners.put((String) this.second, set);
            }
            if (!set.contains((ChangeListener) this.first)) {
                set.add((ChangeListener) this.first);
            }
        }
    }

    /**
     * Writes an empty string instead of removing the key, so getPref still returns "" afterwards.
     */
    public void clearDate(String key) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.third;
        editor.putString(key, "");
        editor.apply();
    }

    // The home screens reach the "date_*" keys and the account under these names.
    public String getCurrentDate(String key) { return getPref(key); }
    public String getDate(String key) { return getPref(key); }
    public void setCurrentDate(String key) { saveCurrentDate(key); }
    public void setDate(String key) { saveCurrentDate(key); }
    public void markDateChecked(String key) { saveCurrentDate(key); }
    public void removeCurrentDate(String key) { clearDate(key); }
    public void removeDate(String key) { clearDate(key); }
    public void setLoginDetails(LoginInfo userInfo, ServerInfo serverInfo) {
        saveCredentials(userInfo, serverInfo);
    }
    public boolean isLogged() { return isLoggedIn(); }
    public void logout() { clearSession(); }
    public void signOut() { clearSession(); }

    public void saveAnyName(String name) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.third;
        editor.putString("any_name", name);
        editor.apply();
    }

    public void saveCurrentDate(String key) {
        // Formats the current time as day-month-year with 24-hour time, using the default locale
        // and time zone.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.third;
        editor.putString(key, currentDate);
        editor.apply();
    }

    /**
     * Builds the same protocol, host and port base as getServerUrl, then hands it with "/" and the
     * endpoint to StringBuilders.concat. No encryption is applied here.
     */
    public String encryptServerPath(String endpoint) {
        SharedPreferences p = (SharedPreferences) this.second;
        String protocol = p.getString("server_protocol", "http");
        String url = p.getString("url_data", "");
        String port = protocol.equals("http") ? p.getString("port", "") : p.getString("https_port", "");
        return StringBuilders.concat(new StringBuilder().append(protocol).append("://").append(url).append(":").append(port), "/", endpoint);
    }

    /**
     * Resets the login keys to the same values the getters treat as logged out. The username and
     * password are written as encrypted empty strings rather than removed, is_xui goes back to
     * true, and user_id goes back to "0".
     */
    public void clearSession() {
        SharedPreferences.Editor e = (SharedPreferences.Editor) this.third;
        e.putString("login_type", "none");
        e.putBoolean("autologin", false);
        e.putBoolean("islogged", false);
        e.putString("date_tv", "");
        e.putString("date_movies", "");
        e.putString("date_series", "");
        CipherHelper sm = (CipherHelper) this.first;
        e.putString("username", sm.encrypt(""));
        e.putString("password", sm.encrypt(""));
        e.putString("message", "");
        e.putString("status", "");
        e.putString("exp_date", "");
        e.putString("active_cons", "");
        e.putString("max_connections", "");
        e.putBoolean("is_xui", true);
        e.putString("url_data", "");
        e.putString("port", "");
        e.putString("https_port", "");
        e.putString("server_protocol", "");
        e.putString("user_id", "0");
        e.remove("hidden_notify_ids");
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // The static caches below are then emptied so no live, movie, series or EPG data from the
        // old account remains.
        e.apply();

        ArrayList c = ApiConfig.liveCache;
        if (!c.isEmpty()) c.clear();
        ArrayList i = ApiConfig.movieCache;
        if (!i.isEmpty()) i.clear();
        ArrayList y = ApiConfig.seriesCache;
        if (!y.isEmpty()) y.clear();
        ArrayList a = ApiConfig.epgCache;
        if (!a.isEmpty()) a.clear();
    }

    public void saveLiveFormat(int format) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.third;
        editor.putInt("live_format", format);
        editor.apply();
    }

    public void saveLoginType(String loginType) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.third;
        editor.putString("login_type", loginType);
        editor.apply();
    }

    public void saveUserId(String userId) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.third;
        editor.putString("user_id", userId);
        editor.apply();
    }

    /**
     * Only the username and password go through the CipherHelper; every other server and account
     * field is stored as plain text through the shared editor. False when nothing could be saved.
     */
    public boolean saveCredentials(LoginInfo userInfo, ServerInfo serverInfo) {
        CipherHelper cipher = (CipherHelper) this.first;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.third;
        try {
            editor.putString("username", cipher.encrypt(userInfo.username));
            editor.putString("password", cipher.encrypt(userInfo.password));
            editor.putString("message", userInfo.message);
            editor.putString("status", userInfo.status);
            editor.putString("exp_date", userInfo.expDate);
            editor.putString("active_cons", userInfo.activeCons);
            editor.putString("max_connections", userInfo.maxConnections);
            editor.putBoolean("is_xui", (Boolean) serverInfo.isXui);
            editor.putString("url_data", serverInfo.url);
            editor.putString("port", serverInfo.port);
            editor.putString("https_port", serverInfo.httpsPort);
            editor.putString("server_protocol", serverInfo.protocol);
            editor.apply();
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public void showEpg(ArrayList list) {
        // First holds the stream id this request was made for. If the activity is finishing, has
        // no current channel, or the user has moved to another channel, the result is dropped and
        // the rows stay as they are.
        LinearLayout epgContainer = (LinearLayout) this.second;
        LiveTvActivity owner = (LiveTvActivity) this.third;
        if (owner.isFinishing() || owner.currentChannel == null ||
                !((String) this.first).equals(owner.currentChannel.id)) {
            return;
        }
        epgContainer.removeAllViews();
        // An empty list replaces the old rows with a single "no EPG" row that has no time and no
        // highlight.
        if (list.isEmpty()) {
            owner.addEpgRow(epgContainer, owner.getString(R.string.live_no_epg), "", false);
            return;
        }
        boolean is24HourFormat = owner.appSettings.isTimeFormat();
        // At most four upcoming entries; the first one is highlighted.
        for (int i = 0; i < list.size() && i < 4; i++) {
            EpgEntry epg = (EpgEntry) list.get(i);
            // Both ends use the user's 12- or 24-hour setting from the activity's own preferences.
            // Titles arrive Base64-encoded and are decoded for display.
            String timestamp = FormatUtils.getTimestamp(epg.start, is24HourFormat) + " - " +
                    FormatUtils.getTimestamp(epg.end, is24HourFormat);
            owner.addEpgRow(epgContainer,
                    EncrypterUtils.decodeBase64(epg.title), timestamp, i == 0);
        }
    }

    public String readNextLine() throws IOException {
        // hasNextLine fills the lookahead, and clearing it here makes the next call read a new
        // line. When no line remains, ParseErrors.endOfInput is called, and null is returned only
        // if that call returns.
        if (hasNextLine()) {
            String line = (String) this.third;
            this.third = null;
            return line;
        }
        ParseErrors.endOfInput();
        return null;
    }

    /**
     * A null name is reported through Logger2.fail, and first keeps its previous value.
     */
    public void setBackendName(String name) {
        if (name == null) {
            Logger2.fail("Null backendName");
        } else {
            this.first = name;
        }
    }

    /**
     * Collects the names of the missing required fields. For example, null name and null priority
     * give " backendName priority", while the byte payload in second may stay null. Only a
     * complete set builds a SendContext; otherwise Logger2.fail is called and null is returned.
     */
    public SendContext build() {
        String missing;
        if ((String) this.first == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if ((SendPriority) this.third == null) {
            missing = missing.concat(" priority");
        }
        if (missing.isEmpty()) {
            return new SendContext((String) this.first, (byte[]) this.second, (SendPriority) this.third);
        }
        Logger2.fail("Missing required properties:".concat(missing));
        return null;
    }

    // Takes queued lines first, then reads on, skipping blank lines.
    public boolean hasNextLine() throws IOException {
        // A line already in third is returned as ready without reading, so repeated calls do not
        // skip lines. Lines queued in second are used as they are, while lines from the reader are
        // trimmed and blank ones skipped. At end of stream, third is left null.
        ArrayDeque<String> lines = (ArrayDeque<String>) this.second;
        if ((String) this.third != null) return true;
        if (!lines.isEmpty()) {
            this.third = lines.poll();
            return true;
        }
        String next;
        while (true) {
            next = ((BufferedReader) this.first).readLine();
            this.third = next;
            if (next == null) return false;
            next = next.trim();
            this.third = next;
            if (!next.isEmpty()) {
                return true;
            }
        }
    }

    public void removeMediaCodec(MediaCodec mediaCodec) {
        // The controller is told only when the codec was really in the set and a controller
        // exists, so an unknown codec changes nothing.
        if (((HashSet) this.first).remove(mediaCodec) && this.third != null) {
            ((LoudnessCodecController) this.third).removeMediaCodec(mediaCodec);
        }
    }

    /**
     * Reports the position of the input from the latest selectExtractor call, or -1 before the
     * first call.
     */
    public long getLastOpenTime() {
        DefaultExtractorInput dataReader = (DefaultExtractorInput) this.third;
        if (dataReader != null) {
            return dataReader.getPosition();
        }
        return -1L;
    }

    /**
     * Every call wraps the reader in a new input, but once an extractor has been chosen it is
     * kept, and the method returns before init runs again. With a single candidate there is no
     * sniffing; otherwise the first extractor whose sniff succeeds wins, and the reasons from
     * those that fail are kept for the error.
     */
    public void selectExtractor(DataReader dataReader, Uri uri, Map responseHeaders, long position, long length, ExtractorOutput output) throws IOException {
        DefaultExtractorInput input = new DefaultExtractorInput(dataReader, position, length);
        this.third = input;
        if ((Extractor) this.second != null) {
            return;
        }
        Extractor[] availableExtractors = ((ExtractorsFactory) this.first).createExtractors(uri, responseHeaders);
        ImmutableList.Builder<SniffFailure> errors = ImmutableList.builderWithExpectedSize(availableExtractors.length);
        if (availableExtractors.length == 1) {
            this.second = availableExtractors[0];
        } else {
            // Sniff each extractor in turn until one accepts the input.
            for (Extractor extractor : availableExtractors) {
                try {
                    if (extractor.sniff(input)) {
                        this.second = extractor;
                        input.resetPeekPosition();
                        break;
                    }
                    errors.addAll(extractor.getSniffFailureDetails());
                } catch (EOFException e) {
                    // The input ended while sniffing; try the next extractor.
                } catch (Throwable th) {
                    // A sniff may only peek. The check confirms the read position has not moved,
                    // unless an extractor was already chosen. The peek is reset before the
                    // exception is rethrown so the input stays usable.
                    Preconditions.checkState(this.second != null || input.getPosition() == position);
                    input.resetPeekPosition();
                    throw th;
                }
                Preconditions.checkState(this.second != null || input.getPosition() == position);
                // Resets the peek after every attempt, so each extractor sniffs from the same
                // starting point.
                input.resetPeekPosition();
            }
            if ((Extractor) this.second == null) {
                // The message names every candidate, and the exception carries the collected
                // sniff-failure details.
                String message = "None of the available extractors ("
                        + Joiner.on(", ").join(Lists.transform(ImmutableList.copyOf(availableExtractors), extractor -> extractor.getUnderlyingImplementation().getClass().getSimpleName())) + ") could read the stream.";
                ImmutableList<SniffFailure> failures = errors.build();
                throw new UnrecognizedInputFormatException(message, uri, failures);
            }
        }
        ((Extractor) this.second).init(output);
    }

    @Override
    public Object getInputContentInfo() {
        return null;
    }

    @Override
    public void onPlaylistLoginResult(String result, String msg, ArrayList items) {
        // First holds the loading dialog, second holds the playlist name and third holds the
        // activity. Nothing happens if the activity is already finishing.
        Dialog dialog = (WelcomeDialog) this.first;
        UsersListActivity owner = (UsersListActivity) this.third;
        if (owner.isFinishing()) {
            return;
        }
        // Result "1" means success. Success with no items only dismisses the dialog and shows a
        // toast. With items, they are stored, the login type "playlist" and the name are saved,
        // the playlist screen is opened and this activity finishes.
        if (result.equals("1")) {
            if (items.isEmpty()) {
                dialog.dismiss();
                Toast.makeText(owner, owner.getString(R.string.err_no_data_found), Toast.LENGTH_SHORT).show();
            } else {
                new AppHelper(owner).addPlaylistItems(items);
                Toast.makeText(owner, "Login successfully.", Toast.LENGTH_SHORT).show();
                owner.prefs.saveLoginType("playlist");
                owner.prefs.saveAnyName((String) this.second);
                owner.startActivity(new Intent(owner, PlaylistActivity.class).setFlags(67108864));
                owner.finish();
            }
        } else {
            dialog.dismiss();
            Toasty.makeText(owner, msg, 0);
        }
    }

    @Override
    public void onUserLoginResult(String result, LoginInfo userInfo, ServerInfo serverInfo, String liveFormat) {
        // Second holds the selected playlist entry, whose type, id and name decide what is saved
        // on success.
        Dialog dialog = (WelcomeDialog) this.first;
        UsersListActivity owner = (UsersListActivity) this.third;
        PlaylistEntry playlist = (PlaylistEntry) this.second;
        if (owner.isFinishing()) {
            return;
        }
        if (result.equals("1")) {

            if (!owner.prefs.saveCredentials(userInfo, serverInfo)) {
                dialog.dismiss();
                Toasty.makeText(owner, owner.getString(R.string.err_server_not_connected), 0);
                return;
            }
            if (playlist.type.equals("xui")) {
                owner.prefs.saveLoginType("one_ui");
            } else {
                owner.prefs.saveLoginType("stream");
            }
            owner.prefs.saveUserId(playlist.key);
            // Maps the live format to a stored number: any value containing "m3u8" gives 2,
            // another non-empty value such as "ts" gives 1, and an empty value gives 0.
            if (!liveFormat.isEmpty()) {
                boolean isM3u8 = liveFormat.contains("m3u8");
                if (isM3u8) {
                    owner.prefs.saveLiveFormat(2);
                } else {
                    owner.prefs.saveLiveFormat(1);
                }
            } else {
                owner.prefs.saveLiveFormat(0);
            }
            owner.prefs.saveAnyName(playlist.name);
            // These three flags are written through the settings holder's shared editor directly,
            // because it has no setter for them.
            SharedPreferences.Editor firstOpenEditor = (SharedPreferences.Editor) owner.prefs.third;
            firstOpenEditor.putBoolean("first_open", false);
            firstOpenEditor.apply();
            SharedPreferences.Editor loggedEditor = (SharedPreferences.Editor) owner.prefs.third;
            loggedEditor.putBoolean("islogged", true);
            loggedEditor.apply();
            SharedPreferences.Editor autoLoginEditor = (SharedPreferences.Editor) owner.prefs.third;
            autoLoginEditor.putBoolean("autologin", true);
            autoLoginEditor.apply();
            // Clears stored playlist items and the three date keys after a server login, so
            // neither carries over from an earlier login.
            new AppHelper(owner).clearPlaylistItems();
            owner.prefs.clearDate("date_tv");
            owner.prefs.clearDate("date_movies");
            owner.prefs.clearDate("date_series");

            dialog.dismiss();
            Toast.makeText(owner, "Login successfully.", Toast.LENGTH_SHORT).show();
            HomeNavigator.openHome(true, owner);
        } else {
            // On any result other than "1" the server message is not shown; a fixed connection
            // error is shown instead.
            dialog.dismiss();
            Toasty.makeText(owner, owner.getString(R.string.err_server_not_connected), 0);
        }
    }

    @Override
    public void consume(ParsableByteArray sectionData) {
        String label = z1.f0_2.a_4;
        TimestampAdjuster adjuster = (TimestampAdjuster) this.second;
        long sampleTime;
        // When a last timestamp exists, the sample time is that timestamp plus the offset;
        // otherwise the adjuster's first sample timestamp is used.
        sampleTime = adjuster.getLastAdjustedTimestampUs();
        long offset = ((TimestampAdjuster) this.second).getTimestampOffsetUs();
        // A section is dropped while either value still equals the marker compared here. init must
        // already have run, because third is the track output it opened.
        if (sampleTime != -9223372036854775807L && offset != -9223372036854775807L) {
            Format format = (Format) this.first;
            // The format is rebuilt and sent again only when the offset changes, so the track
            // output does not get a new format for every section.
            if (offset != format.subsampleOffsetUs) {
                Format.Builder builder = format.buildUpon();
                builder.setSubsampleOffsetUs(offset);
                Format updated = builder.build();
                this.first = updated;
                ((TrackOutput) this.third).format(updated);
            }
            // All remaining bytes of the section are written as one sample, whose metadata repeats
            // the computed time and size.
            int size = sectionData.bytesLeft();
            ((TrackOutput) this.third).sampleData(sectionData, size);
            ((TrackOutput) this.third).sampleMetadata(sampleTime, 1, size, 0, null);
        }
    }

    public void setPlaybackState(int currentSessionId) {
        // Any earlier controller is closed first, so only one controller per holder stays open.
        if (this.third != null) {
            ((LoudnessCodecController) this.third).close();
            this.third = null;
        }
        LoudnessCodecController controller = com.google.android.gms.internal.ads.c_2.c(currentSessionId, new LoudnessUpdateListener(this));
        this.third = controller;
        // Adds every tracked codec to the new controller and removes from the set those it
        // refuses. The set then holds only registered codecs, which is what removeMediaCodec
        // relies on.
        Iterator<MediaCodec> it = ((HashSet) this.first).iterator();
        while (it.hasNext()) {
            MediaCodec next = it.next();
            if (!controller.addMediaCodec(next)) {
                it.remove();
            }
        }
    }

    public void setPlaybackLocal() {
        android.support.v4.media.session.c0_2 session = (android.support.v4.media.session.c0_2) this.first;
        // Builds audio attributes from the player's legacy stream type, switches the session to
        // local playback, then clears second.
        int streamType = ((PlayerSessionState) this.third).audioAttributes.streamType;
        android.support.v4.media.session.v_2 impl = session.a;
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setLegacyStreamType(streamType);
        impl.a.setPlaybackToLocal(builder.build());
        this.second = null;
    }

    @Override
    public void onSuccess(Object obj) {
        // First holds the placeholder view, second its container and third the player state.
        View remoteView = (View) obj;
        ViewGroup overlayContainer = (ViewGroup) this.second;
        View placeholder = (View) this.first;
        ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
        // The remote view takes the placeholder's id, layout params and child index, so it appears
        // exactly where the placeholder was. Without layout params, nothing is replaced and
        // Logger2.fail is called instead.
        if (layoutParams != null) {
            remoteView.setId(R.id.exo_media_route_button_placeholder);
            remoteView.setLayoutParams(layoutParams);
            int childIndex = overlayContainer.indexOfChild(placeholder);
            overlayContainer.removeView(placeholder);
            overlayContainer.addView(remoteView, childIndex);
            remoteView.setVisibility(View.VISIBLE);
            ((MediaPlayerState) this.third).controls.updateButton(remoteView, true);
            return;
        }
        Logger2.fail("The media route button placeholder missing layout params.");
    }

    @Override
    public void init(TimestampAdjuster adjuster, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        this.second = adjuster;
        idGenerator.generateNewId();
        this.third = extractorOutput.track(idGenerator.getTrackId(), 5);

        ((TrackOutput) this.third).format((Format) this.first);
    }

    @Override
    public void requestPermission() {

    }

    @Override
    public void onStart() {
        // Kind 15 does nothing here; every other kind shows the loading dialog held in first.
        switch (this.kind) {
            case 15:
                 break;
            case 16:
                 ((WelcomeDialog) this.first).show();
                 break;
            default:
                ((WelcomeDialog) this.first).show();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        ((View) this.first).setVisibility(View.GONE);
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Bitmap drawables are wrapped with the pool in first and passed to the bitmap transcoder;
        // a null bitmap is passed as null. Animated drawables go to the GIF transcoder as the
        // original resource. Any other drawable type yields null.
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            BitmapPool pool = (BitmapPool) this.first;
            return ((BitmapTranscoder) this.second).transcode(bitmap != null ? new BitmapResource(pool, bitmap) : null, options);
        } else if (drawable instanceof GifDrawable) {
            return ((GifTranscoder) this.third).transcode(resource, options);
        } else {
            return null;
        }
    }

    @Override
    public Uri getContentUri() {
        return (Uri) this.first;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.second;
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) this.third;
    }

    @Override
    public void cancel() {
        // Kind 6 cancels the wrapped duplex stream; every other kind assumes third holds an HTTP
        // exchange and cancels its codec.
        switch (this.kind) {
            case 6 -> ((DuplexStream) this.first).cancel();
            default -> ((HttpCodec) ((HttpExchange) this.third).codec).cancel();
        }
    }

    @Override
    public StreamSource source() {
        // Returns the object built in the constructor, so callers always share the same source
        // instance.
        return switch (kind) {
            case 6 -> (BufferedStreamSource) this.second;
            default -> (ResponseBodySource) this.second;
        };
    }

    @Override
    public StreamSink sink() {
        // As with source(), the same sink instance built in the constructor is returned on every
        // call.
        return switch (kind) {
            case 6 -> (BufferedStreamSink) this.third;
            default -> (RequestBodySink) this.first;
        };
    }

    @Override
    public boolean release(Object o) {
        // Marks the object released before resetting it, then hands it to the pool. The reset runs
        // even when the pool does not keep the object.
        if (o instanceof Poolable) {
            ((Poolable) o).getVerifier().released = true;
        }


        ((Resetter) this.second).reset(o);


        return ((SimpleObjectPool) this.third).release(o);
    }

    @Override
    public Object acquire() {
        // Reuses a pooled object when one is available and calls the factory only when the pool
        // returns null. The creation is logged only when the tag's verbose logging is enabled.
        Object obtained = ((SimpleObjectPool) this.third).acquire();
        if (obtained == null) {
            obtained = ((ObjectFactory) this.first).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(obtained.getClass()));
            }
        }

        // Clears the released flag that release sets, so each acquire and release pair flips the
        // flag once.
        if (obtained instanceof Poolable) {
            ((Poolable) obtained).getVerifier().released = false;
        }

        return obtained;
    }
}
