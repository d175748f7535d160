/*
 * Signs in to a provider or reads an M3U playlist in the background. Built with a LoginCallback,
 * an address and the credentials form, it posts the form to the address's player_api.php and
 * hands the account (user_info) and server (server_info) details to the callback, "1" for an
 * active account. Built with an activity, a file flag, a path or URL and a PlaylistLoginListener,
 * it reads the playlist from the picked file or downloads it, parses the M3U entries and hands
 * them over as CategoryItem. Both callbacks hear onStart first; the results arrive on the main
 * thread.
 */
package app.welmetro.loader;

import android.app.Activity;
import android.net.Uri;

import com.homeplayer.pro.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.AppHelper;
import app.config.AsyncTaskBase;
import app.model.CategoryItem;
import app.model.LoginInfo;
import app.model.ServerInfo;
import jl.f0_2;
import listener.LoginCallback;
import listener.PlaylistLoginListener;

public final class DnsRequest extends AsyncTaskBase {

    private static final Pattern ATTRIBUTE = Pattern.compile("([a-zA-Z0-9_-]+)=\"([^\"]*)\"");

    public final Object callback;
    public final String url;
    /** The credentials form of a sign-in; null for a playlist. */
    public final f0_2 form;
    public final Activity activity;
    /** TRUE when url is a picked file (a content or file URI, or a path) rather than an address. */
    public final Boolean fromFile;

    public LoginInfo userInfo;
    public ServerInfo serverInfo;
    public String liveFormat = "";
    public String message = "";
    public final ArrayList<CategoryItem> items = new ArrayList<>();

    public DnsRequest(LoginCallback callback, String url, f0_2 form) {
        this.callback = callback;
        this.url = url;
        this.form = form;
        this.activity = null;
        this.fromFile = Boolean.FALSE;
    }

    public DnsRequest(Activity activity, Boolean fromFile, String url, PlaylistLoginListener callback) {
        this.callback = callback;
        this.url = url;
        this.form = null;
        this.activity = activity;
        this.fromFile = fromFile;
    }

    @Override
    public void onPreExecute() {
        if (form != null) {
            ((LoginCallback) callback).onStart();
        } else {
            ((PlaylistLoginListener) callback).onStart();
        }
    }

    @Override
    public String doInBackground() {
        return form != null ? signIn() : readPlaylist();
    }

    @Override
    public void onPostExecute(Object result) {
        if (form != null) {
            ((LoginCallback) callback).onUserLoginResult((String) result, userInfo, serverInfo, liveFormat);
        } else {
            ((PlaylistLoginListener) callback).onPlaylistLoginResult((String) result, message, items);
        }
    }

    /** The server address as typed: a missing scheme means http, a trailing slash is dropped. */
    public static String serverBase(String address) {
        String base = address.trim();
        if (!base.contains("://")) base = "http://" + base;
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return base;
    }

    private String signIn() {
        try {
            JSONObject answer = new JSONObject(AppHelper.fetchWithFallback(serverBase(url) + "/player_api.php", form));
            JSONObject user = answer.optJSONObject("user_info");
            JSONObject server = answer.optJSONObject("server_info");
            if (user == null || server == null || user.optInt("auth") != 1) {
                return "0";
            }
            userInfo = new LoginInfo();
            userInfo.username = user.optString("username");
            userInfo.password = user.optString("password");
            userInfo.message = user.optString("message");
            userInfo.status = user.optString("status");
            userInfo.expDate = user.optString("exp_date");
            userInfo.activeCons = user.optString("active_cons");
            userInfo.maxConnections = user.optString("max_connections");
            serverInfo = new ServerInfo();
            serverInfo.isXui = server.optBoolean("xui", false);
            serverInfo.url = server.optString("url");
            serverInfo.port = server.optString("port");
            serverInfo.httpsPort = server.optString("https_port");
            serverInfo.protocol = server.optString("server_protocol", "http");
            JSONArray formats = user.optJSONArray("allowed_output_formats");
            liveFormat = formats != null && formats.length() > 0 ? formats.optString(0) : "";
            return "Active".equalsIgnoreCase(userInfo.status) ? "1" : "0";
        } catch (Exception e) {
            return "0";
        }
    }

    private String readPlaylist() {
        String text;
        try {
            if (Boolean.TRUE.equals(fromFile)) {
                Uri uri = Uri.parse(url);
                try (InputStream in = uri.getScheme() != null
                        ? activity.getContentResolver().openInputStream(uri) : new FileInputStream(url)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    text = out.toString(StandardCharsets.UTF_8.name());
                }
            } else {
                text = AppHelper.fetchString(url);
            }
        } catch (Exception e) {
            text = "";
        }
        if (text.isEmpty()) {
            message = activity.getString(Boolean.TRUE.equals(fromFile) ? R.string.err_file_invalid : R.string.err_server_not_connected);
            return "0";
        }
        items.addAll(parseM3u(text));
        if (items.isEmpty() && !text.trim().startsWith("#EXTM3U")) {
            message = activity.getString(R.string.err_file_invalid);
            return "0";
        }
        return "1";
    }

    /**
     * The entries of an M3U playlist: each #EXTINF line (its tvg-logo, group-title or a later
     * #EXTGRP line, and the title after the attributes) with the address on the next line that is
     * not a comment. An entry without a title is named after its address.
     */
    public static ArrayList<CategoryItem> parseM3u(String text) {
        ArrayList<CategoryItem> entries = new ArrayList<>();
        CategoryItem pending = null;
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("#EXTINF:")) {
                pending = new CategoryItem();
                pending.name = "";
                pending.imageUrl = "";
                pending.categoryId = "";
                int titleStart = line.indexOf(',', lastQuote(line));
                Matcher attributes = ATTRIBUTE.matcher(titleStart < 0 ? line : line.substring(0, titleStart));
                while (attributes.find()) {
                    if (attributes.group(1).equals("tvg-logo")) pending.imageUrl = attributes.group(2);
                    else if (attributes.group(1).equals("group-title")) pending.categoryId = attributes.group(2);
                    else if (attributes.group(1).equals("tvg-name") && pending.name.isEmpty()) pending.name = attributes.group(2);
                }
                if (titleStart >= 0 && !line.substring(titleStart + 1).trim().isEmpty()) {
                    pending.name = line.substring(titleStart + 1).trim();
                }
            } else if (line.startsWith("#EXTGRP:")) {
                if (pending != null) pending.categoryId = line.substring(8).trim();
            } else if (!line.startsWith("#") && pending != null) {
                pending.id = line;
                if (pending.name.isEmpty()) pending.name = line;
                entries.add(pending);
                pending = null;
            }
        }
        return entries;
    }

    private static int lastQuote(String line) {
        int last = 0;
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                last = i;
            } else if (c == ',' && !quoted) {
                break;
            }
        }
        return last;
    }
}
