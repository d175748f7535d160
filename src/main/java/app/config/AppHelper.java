/*
 * Static helpers for a media player app. One client, built once into HTTP_CLIENT, carries the form
 * posts, query-string retries and plain requests that download files or fetch text. The other
 * helpers format player track details, pick icons from battery or network state, choose greetings,
 * and adjust dialogs, image URLs and text spans. The form builders all end in buildFormBody, and
 * buildMultipartUrl turns those same form fields into query parameters, so downloadFile and
 * fetchWithFallback can resend a failed request in that shape. The fetch and download helpers
 * catch I/O failures and return false or an empty string instead of throwing.
 */
package app.config;

import a6.g_2;

import app.codec.c0_2;
import app.codec.j_2;
import app.codec.l0_2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.FormatUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.nemosofts.utils.PlayerAPI;

import app.model.Category;

import ba.t_2;

import com.homeplayer.pro.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jl.a0_2;
import jl.b0_2;
import jl.e0_2;
import jl.f0_2;
import jl.h0_2;
import jl.j0_2;
import jl.k;
import jl.l_2;
import jl.u_2;
import jl.v_2;
import jl.y_2;
import jl.z_2;

import nl.m_2;

import androidx.media3.common.Format;

public abstract class AppHelper {

    public static final Random random = new Random();

    /**
     * Must stay above HTTP_CLIENT. Static fields initialize in textual order and createHttpClient
     * reads CONNECTION_POOL, so moving this line below would hand the builder null.
     */
    public static final i9.d_2 CONNECTION_POOL = new i9.d_2(8);
    /**
     * downloadFile, fetchString and fetchWithFallback send through this one instance.
     * fetchJsonWithKey builds its own client, and the last stage of downloadFile uses a plain
     * HttpURLConnection.
     */
    public static final b0_2 HTTP_CLIENT = createHttpClient();

    /**
     * Sets a dispatcher limit of 64, three timeouts of 15, 20 and 60 seconds, the shared
     * CONNECTION_POOL and a pin set for one host, then builds the client. The method is public, so
     * every further call yields a separate client that shares only CONNECTION_POOL with the
     * others.
     */
    public static b0_2 createHttpClient() {
        g_2 dispatcher = new g_2();
        synchronized (dispatcher) {
            dispatcher.a = 64;
        }
        g_2.l(dispatcher, null, null, null, 7);
        dispatcher.o();

        a0_2 httpClientBuilder = new a0_2();
        httpClientBuilder.c(15L, TimeUnit.SECONDS);
        httpClientBuilder.A = kl.g_2.b(20L, TimeUnit.SECONDS);
        httpClientBuilder.z = kl.g_2.b(60L, TimeUnit.SECONDS);
        httpClientBuilder.a = dispatcher;
        httpClientBuilder.f = true;
        httpClientBuilder.b = CONNECTION_POOL;

        ArrayList<k> certificatePins = new ArrayList<>();
        String host;
        // The pinned host comes from parsing the API base URL after ApiClient.fixedUrl. If parsing
        // throws or returns null, the literal default host is used, so the pins are always tied to
        // some host.
        try {
            u_2 parsedBuilder = new u_2(0);
            parsedBuilder.i(null, app.api.ApiClient.fixedUrl("https://api.streamhub.example/"));
            v_2 httpUrl = parsedBuilder.c();
            host = httpUrl != null ? httpUrl.d : "api.streamhub.example";
        } catch (Exception e) {
            host = "api.streamhub.example";
        }
        String pin0 = "sha256/0EANzwCozrvryoIjGgj6JE/6Gl+scZELOK4lvgXRPYE=";
        String pin1 = "sha256/s/tdAOmUzd8syaTuqfgGvFcn6DzA5Cmb+Vby1ST+U3Y=";
        String pin2 = "sha256/sCkq5UWXjg+7mKu9lMhhYF5bGLsy7VI/UNW3tccdR7w=";
        ArrayList<String> pinHashes = new ArrayList<>();
        pinHashes.add(pin0);
        pinHashes.add(pin1);
        pinHashes.add(pin2);
        // Each of the three hashes gets its own entry for the same host, so all of them apply to
        // that one host.
        for (String pinHash : pinHashes) {
            certificatePins.add(new k(host, pinHash));
        }
        l_2 certificatePinner = new l_2(
                mj.j_2.X(certificatePins),
                null
        );
        // D is cleared only when the new pinner differs from the one the builder already holds. An
        // equal pinner leaves D as it was.
        if (!certificatePinner.equals(httpClientBuilder.v)) {
            httpClientBuilder.D = null;
        }
        httpClientBuilder.v = certificatePinner;
        httpClientBuilder.l = null;
        return new b0_2(httpClientBuilder);
    }

    /**
     * create() is called first so the dialog's content view is set up before its first child is
     * looked up. The window background becomes transparent, and the first child loses its own
     * background, so only that child's contents stay visible.
     */
    public static void makeDialogTransparent(ProgressDialog dialog) {
        dialog.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            ViewGroup contentView = window.findViewById(android.R.id.content);
            if (contentView != null && contentView.getChildCount() > 0) {
                contentView.getChildAt(0).setBackground(null);
            }
        }
    }

    /**
     * Null or empty input yields ".mp4". Any input that already contains a dot is returned
     * unchanged, even when the dot is mid-string, so "mkv" becomes ".mkv" and ".mkv" stays as it
     * is.
     */
    public static String ensureDotExtension(String ext) {
        if (ext == null || ext.isEmpty()) return ".mp4";
        return ext.contains(".") ? ext : "." + ext;
    }

    /**
     * A null file or stream returns false before anything is opened. Otherwise the file is created
     * or truncated, and a FileNotFoundException from opening it propagates. The result is true
     * only if the file ends up non-empty, so an empty stream gives false.
     */
    public static boolean writeStreamToFile(File file, InputStream inputStream) throws FileNotFoundException {
        if (inputStream == null || file == null) return false;
        FileOutputStream fileOutputStream = new FileOutputStream(file, false);
        am.d_2 outputStreamSink = new am.d_2(fileOutputStream, new l0_2());
        try (c0_2 bufferedSink = new c0_2(outputStreamSink);
             am.e_2 source = am.b_2.g(inputStream)) {
            // Reads up to 8192 bytes at a time into the sink's buffer t until s() returns -1,
            // calling a() on the sink after each chunk. Both resources are closed when the loop
            // ends or throws.
            while (source.s(8192L, bufferedSink.t) != -1L) {
                bufferedSink.a();
            }
        }
        return file.length() > 0;
    }

    /**
     * Entries with null values are skipped. Fields appear in HashMap iteration order, not in the
     * order the callers put them.
     */
    public static z_2 buildFormBody(HashMap<String, String> params) {
        n9.e_2 builder = new n9.e_2(28);
        builder.H(z_2.g);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.i(entry.getKey(), entry.getValue());
            }
        }
        return builder.k();
    }

    /**
     * A null path returns at once. On API 26 and later, Files.delete throws an IOException when
     * the file is missing or can't be removed, so the toast only follows a real delete. Older
     * releases check exists() and the result of delete() instead. The IOException is swallowed, so
     * a failed delete shows nothing.
     */
    public static void deleteFileWithToast(Context context, String filePath) {
        if (filePath == null) return;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Files.delete(Paths.get(filePath));
                Toast.makeText(context, context.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
            } else {
                File file = new File(filePath);
                if (file.exists() && file.delete()) {
                    Toast.makeText(context, context.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (IOException e) {
        }
    }

    /**
     * Maps the id of the category at position: "01" gives 1, "02" gives 2, "03" gives 3. Any other
     * id, or a null list, gives 0. A position outside the list throws, and so does a null id in
     * the string switch.
     */
    public static int parseTrackType(int position, ArrayList<Category> categories) {
        if (categories != null) {
            switch (categories.get(position).id) {
                case "01": {
                    return 1;
                }
                case "02": {
                    return 2;
                }
                case "03": {
                    return 3;
                }
            }
        }
        return 0;
    }

    /**
     * Tries up to three requests in order. First, a form POST of username, password and action to
     * url. Second, a request to url with the same fields moved into the query string. Third, a GET
     * to the URL returned by PlayerAPI.getData. A later stage runs only if no earlier one wrote a
     * non-empty file.
     */
    public static boolean downloadFile(String url, String username, String password, String requestType, File outputFile) {
        // Primeiro, tenta baixar usando POST com formulário
        z_2 requestBody = buildLoginForm(requestType, username, password);
        b0_2 client = HTTP_CLIENT;
        t_2 requestBuilder = new t_2();
        requestBuilder.x(url);
        requestBuilder.q("POST", requestBody);
        ba.l_2 request = new ba.l_2(requestBuilder);
        boolean isDownloadSuccessful = false;
        try {
            // When response.I is false, or the body is missing or writes nothing, the flag stays
            // false and the query-string retry below runs.
            h0_2 response = new m_2(client, request, false).f();
            try {
                if (response.I) {
                    j0_2 body = response.y;
                    if ((body != null ? writeStreamToFile(outputFile, body.d().F()) : false)) {
                        isDownloadSuccessful = true;
                    }
                }
            } catch (Throwable th) {
                // Closes the response before rethrowing so a failed read doesn't leave it open. A
                // failure in close is attached as suppressed, and the outer catch then swallows
                // both.
                try {
                    response.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            response.close();
        } catch (Exception e) {
            // Exception is caught, and we check isDownloadSuccessful
        }
        // buildMultipartUrl runs only after a failed first stage. It returns null for an
        // unparsable url, which skips this stage as well.
        v_2 multipartUrl = isDownloadSuccessful ? null : buildMultipartUrl(url, requestBody);
        if (multipartUrl != null) {
            t_2 newBuilder = new t_2();
            newBuilder.u = multipartUrl;
            newBuilder.o();
            ba.l_2 newRequest = new ba.l_2(newBuilder);
            try {
                h0_2 response2 = new m_2(client, newRequest, false).f();
                try {
                    if (response2.I) {
                        j0_2 body2 = response2.y;
                        // The flag is assigned, not ORed, so a success response that writes an
                        // empty file still leaves it false and the last fallback runs.
                        isDownloadSuccessful = (body2 != null ? writeStreamToFile(outputFile, body2.d().F()) : false);
                    }
                } catch (Throwable th) {
                    // Same close-then-rethrow handling as in the first stage.
                    try {
                        response2.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                response2.close();
            } catch (Exception e) {
                // Exception is caught, and we check isDownloadSuccessful
            }
        }
        if (isDownloadSuccessful) {
            return true;
        }
        HttpURLConnection connection = null;
        try {
            // A malformed URL from PlayerAPI.getData, or any connection or write error, returns
            // false. The finally block disconnects whenever a connection was opened.
            URL fallbackUrl = new URL(PlayerAPI.getData(url, username, password, requestType));
            connection = (HttpURLConnection) fallbackUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            try (InputStream inputStream = connection.getInputStream()) {
                return writeStreamToFile(outputFile, inputStream);
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Produces a URL, not a body. It parses url and, for a z_2 body, takes each part's field name
     * from its Content-Disposition header and appends the part's bytes, read back as text, as a
     * query parameter. For example, the header form-data; name="username" with content a adds
     * username=a. Parts without that header or a quoted name are skipped. An unparsable url
     * returns null, and any other body type returns the parsed url unchanged.
     */
    public static v_2 buildMultipartUrl(String url, f0_2 requestBody) {
        v_2 parsedUrl = null;
        try {
            u_2 urlBuilder = new u_2(0);
            urlBuilder.i(null, url);
            parsedUrl = urlBuilder.c();
        } catch (IllegalArgumentException e) {
            parsedUrl = null;
        }
        if (parsedUrl == null) {
            return null;
        }
        u_2 queryBuilder = parsedUrl.g();
        if (requestBody instanceof z_2) {
            for (y_2 part : (List<y_2>) ((z_2) requestBody).c) {
                e0_2 body = part.b;
                String contentDisposition = part.a.b("Content-Disposition");
                if (contentDisposition != null) {
                    // Captures the text between the quotes after name=. An empty name "" is
                    // captured as an empty key.
                    Matcher matcher = Pattern.compile("name=\"([^\"]*)\"").matcher(contentDisposition);
                    if (matcher.find()) {
                        String key = matcher.group(1);
                        try {
                            j_2 buffer = new j_2();
                            try {
                                byte[] bytes = body.d;
                                buffer.t(body.c, bytes);
                                String utf8 = buffer.M();
                                queryBuilder.a(key, utf8);
                            } catch (Throwable th) {
                                throw th;
                            }
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
        v_2 result = queryBuilder.c();
        return result;
    }

    /**
     * Sends the form fields as a query-string request built by buildMultipartUrl instead of as a
     * body. It returns "" when url can't be parsed or an IOException occurs, and otherwise reads
     * the body text whatever the response status.
     */
    public static String executePostForBody(String url, f0_2 requestBody, b0_2 client) {
        t_2 requestBuilder = new t_2();
        requestBuilder.u = buildMultipartUrl(url, requestBody);
        if (requestBuilder.u == null) {
            return "";
        }
        requestBuilder.o();
        ba.l_2 request = new ba.l_2(requestBuilder);
        try {
            h0_2 response = new m_2(client, request, false).f();
            String text;
            try {
                text = response.y.k();
            } catch (Throwable th) {
                try {
                    response.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            response.close();
            return text;
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Returns the body text only when response.I holds and a body exists. A response where either
     * fails, or any exception, yields "".
     */
    public static String fetchString(String url) {
        b0_2 client = HTTP_CLIENT;
        t_2 requestBuilder = new t_2();
        requestBuilder.x(url);
        requestBuilder.o();
        ba.l_2 request = new ba.l_2(requestBuilder);
        try {
            h0_2 response = new m_2(client, request, false).f();
            String text = "";
            try {
                if (response.I) {
                    j0_2 body = response.y;
                    if (body != null) {
                        text = body.k();
                    }
                }
            } catch (Throwable th) {
                try {
                    response.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            response.close();
            return text;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Attaches requestBody via s() and sends it to url. If response.I is false, or the call throws
     * IOException, it retries through executePostForBody, which moves the form fields into the
     * query string. The first retry path runs before the first response is closed.
     */
    public static String fetchWithFallback(String url, f0_2 requestBody) {
        b0_2 client = HTTP_CLIENT;
        t_2 requestBuilder = new t_2();
        requestBuilder.x(url);
        requestBuilder.s(requestBody);
        ba.l_2 request = new ba.l_2(requestBuilder);
        try {
            h0_2 response = new m_2(client, request, false).f();
            String text;
            try {
                text = response.I ? response.y.k() : executePostForBody(url, requestBody, client);
            } catch (Throwable th) {
                try {
                    response.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            response.close();
            return text;
        } catch (IOException e) {
            return executePostForBody(url, requestBody, client);
        }
    }

    /**
     * A key of exactly 32 characters goes in as an api_key query parameter; any other length is
     * sent as an Authorization Bearer header. A null key throws. Each call builds a fresh client
     * from an unconfigured builder, so the pins and timeouts of HTTP_CLIENT don't apply.
     */
    public static String fetchJsonWithKey(String url, String key) {
        b0_2 client = new b0_2(new a0_2());
        t_2 requestBuilder = new t_2();
        requestBuilder.l("accept", "application/json");
        // For example, a url with no query becomes url?api_key=<key>. If url can't be parsed here,
        // the original url is used without the key.
        if (key.length() == 32) {
            v_2 httpUrl = null;
            try {
                u_2 urlBuilder = new u_2(0);
                urlBuilder.i(null, url);
                httpUrl = urlBuilder.c();
            } catch (IllegalArgumentException e) {
                httpUrl = null;
            }
            if (httpUrl != null) {
                u_2 queryBuilder = httpUrl.g();
                queryBuilder.a("api_key", key);
                String urlString = queryBuilder.c().h;
                url = urlString;
            }
        } else {
            requestBuilder.l("Authorization", "Bearer " + key);
        }
        requestBuilder.x(url);
        requestBuilder.o();
        ba.l_2 request = new ba.l_2(requestBuilder);
        try {
            // The body text is returned whatever the response status. Any exception, including a
            // missing body, returns "".
            return new m_2(client, request, false).f().y.k();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A null username, password or action drops that field, because buildFormBody skips null
     * values.
     */
    public static z_2 buildLoginForm(String action, String username, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("action", action);

        return buildFormBody(params);
    }

    /**
     * key is put last, so if key is "username", "password" or "action", value replaces the earlier
     * entry for that name.
     */
    public static z_2 buildActionForm(String action, String key, String value, String username, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("action", action);
        params.put(key, value);

        return buildFormBody(params);
    }

    public static z_2 buildCredentialsForm(String username, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);

        return buildFormBody(params);
    }

    /**
     * Uses the hour in the device's default time zone. Hours 0–5 and 20–23 give night, 6–11
     * morning, 12–15 afternoon and 16–19 evening; for example, 14:30 gives afternoon.
     */
    public static String getGreeting(androidx.nemosofts.b_2 resourceHost) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String greeting;
        if (hour < 6) {
            greeting = resourceHost.getString(R.string.title_good_night);
        } else if (hour < 12) {
            greeting = resourceHost.getString(R.string.title_good_morning);
        } else if (hour < 16) {
            greeting = resourceHost.getString(R.string.title_good_afternoon);
        } else if (hour < 20) {
            greeting = resourceHost.getString(R.string.title_good_evening);
        } else {
            greeting = resourceHost.getString(R.string.title_good_night);
        }
        return greeting;
    }

    /**
     * Lower-cases the title with the default locale and matches substrings, so a keyword inside a
     * longer word also counts ("Essex" matches "sex"). The bound 8 equals the keyword count. A
     * null title throws.
     */
    public static Boolean isAdultContent(String title) {
        String lowered = title.toLowerCase();
        String[] keywords = {"18+", "+18", "[18+]", "adults", "adult", "xxx", "pron", "sex"};
        for (int i = 0; i < 8; i++) {
            if (lowered.contains(keywords[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Charging wins over any level. Otherwise the percent level/scale*100 picks a band: under 10,
     * under 20, under 30, under 50, then full. For example, level 45 with scale 100 is 45% and
     * gives ic_battery_two. With scale 0 the float division gives infinity or NaN, and both land
     * on full unless level is negative.
     */
    public static int getBatteryIcon(int batteryStatus, int batteryLevel, int batteryScale) {
        float batteryPct = batteryLevel / (float) batteryScale * 100;
        boolean isCharging = batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING;

        int batteryIconRes;

        if (isCharging) {
            batteryIconRes = R.drawable.ic_battery_charging;
        }
        else if (batteryPct < 10) {
            batteryIconRes = R.drawable.ic_battery_disable;
        }
        else if (batteryPct < 20) {
            batteryIconRes = R.drawable.ic_battery_empty;

        }
        else if (batteryPct < 30) {
            batteryIconRes = R.drawable.ic_battery_one;
        }
        else if (batteryPct < 50) {
            batteryIconRes = R.drawable.ic_battery_two;
        }
        else {
            batteryIconRes = R.drawable.ic_battery_full;
        }

        return batteryIconRes;
    }

    /**
     * Returns s when the builder holds no text, else the builder's text. The SDK check guards the
     * direct isEmpty() call, and earlier releases test toString() instead. Any exception, such as
     * a null builder, returns s.
     */
    public static String getBuilderTextOrDefault(StringBuilder builder, String s) {
        try {
            return Build.VERSION.SDK_INT >= 35
                    ? builder.isEmpty() ? s : builder.toString()
                    : builder.toString().isEmpty() ? s : builder.toString();
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * A null format or a non-positive side gives 16:9. A rotation of 90 or 270 swaps the sides to
     * match the shown orientation, so 1920x1080 rotated 90 becomes 1080:1920.
     */
    public static Rational getAspectRatio(@Nullable Format videoSize) {
        if (videoSize == null || videoSize.height <= 0 || videoSize.width <= 0) {
            return new Rational(16, 9);
        }

        float videoWidth = videoSize.width;
        float videoHeight = videoSize.height;
        if (videoSize.rotationDegrees == 90 || videoSize.rotationDegrees == 270) {
            float temp = videoWidth;
            videoWidth = videoHeight;
            videoHeight = temp;
        }
        return new Rational((int) videoWidth, (int) videoHeight);
    }

    /**
     * The cast to f2.j0_2 throws for any player of another type. A1() runs before each read of the
     * video format. reduce leaves out the bitrate and frame-rate lines, and with no player or no
     * video format a fixed N/A block is returned.
     */
    public static String getVideoInfo(@Nullable ExoPlayer player, boolean reduce) {
        if (player != null) {
            f2.j0_2 formatSupport = (f2.j0_2) player;
            formatSupport.A1();
            if (formatSupport.getVideoFormat() != null) {
                formatSupport.A1();

                int videoWidth = formatSupport.getVideoFormat().width;
                formatSupport.A1();

                int videoHeight = formatSupport.getVideoFormat().height;
                formatSupport.A1();

                int videoBitrate = formatSupport.getVideoFormat().bitrate;
                formatSupport.A1();

                String videoFrameRate = FormatUtils.formatFrameRate(formatSupport.getVideoFormat().frameRate);

                if (reduce) {
                    return "Video Quality: " + FormatUtils.formatVideoResolution(videoHeight) +
                            "\n\n" +"Video Width: " + videoWidth +
                            "\n\n" +"Video Height: " + videoHeight +
                            "\n";
                } else {
                    return "Video Quality: " + FormatUtils.formatVideoResolution(videoHeight) +
                            "\n\n" +"Video Width: " + videoWidth +
                            "\n\n" +"Video Height: " + videoHeight +
                            "\n\n" +"Video Bitrate: " + videoBitrate +
                            "\n\n" +"Video Frame Rate: " + videoFrameRate +
                            "\n";
                }
            }
        }

        return "Video Quality : Unknown resolution" + "\n\n" +
                "Video Width: N/A" + "\n\n" +
                "Video Height: N/A" + "\n";
    }

    /**
     * Same shape as getVideoInfo. Known MIME types map to short names, the switch also names
     * several text and subtitle types, and unknown types are shown as they are. A null or empty
     * MIME leaves the type N/A, while the MIME line prints null or stays empty.
     */
    public static String getAudioInfo(@Nullable ExoPlayer player) {
        if (player != null) {
            f2.j0_2 formatSupport = (f2.j0_2) player;
            formatSupport.A1();
            if (formatSupport.getAudioFormat() != null) {
                formatSupport.A1();

                int sampleRate = formatSupport.getAudioFormat().sampleRate;
                formatSupport.A1();

                int channels = formatSupport.getAudioFormat().channelCount;
                formatSupport.A1();

                String audioMime = formatSupport.getAudioFormat().sampleMimeType;
                String audioType = "N/A";

                if (audioMime != null && !audioMime.isEmpty()) {
                    switch (audioMime) {
                        case "audio/ac3":
                            audioType = "AC-3";
                            break;
                        case "audio/eac3":
                            audioType = "E-AC-3";
                            break;
                        case "audio/eac3-joc":
                            audioType = "E-AC-3-JOC";
                            break;
                        case "audio/ac4":
                            audioType = "AC-4";
                            break;
                        case "audio/vnd.dts":
                            audioType = "DTS";
                            break;
                        case "audio/vnd.dts.hd":
                            audioType = "DTS-HD";
                            break;
                        case "audio/vnd.dts.hd;profile=lbr":
                            audioType = "DTS Express";
                            break;
                        case "audio/true-hd":
                            audioType = "TrueHD";
                            break;
                        case "audio/mha1":
                        case "audio/mhm1":
                            audioType = "MPEG-H";
                            break;
                        case "audio/iamf":
                            audioType = "IAMF";
                            break;
                        case "audio/mp4a-latm":
                            audioType = "AAC";
                            break;
                        case "audio/mpeg":
                            audioType = "MP3";
                            break;
                        case "audio/flac":
                            audioType = "FLAC";
                            break;
                        case "audio/alac":
                            audioType = "ALAC";
                            break;
                        case "audio/3gpp":
                            audioType = "AMR-NB";
                            break;
                        case "audio/amr-wb":
                            audioType = "AMR-WB";
                            break;
                        case "audio/opus":
                            audioType = "Opus";
                            break;
                        case "audio/vorbis":
                            audioType = "Vorbis";
                            break;
                        case "audio/mpeg-L2":
                            audioType = "MP2";
                            break;
                        case "audio/amr":
                            audioType = "AMR";
                            break;
                        case "audio/wav":
                            audioType = "WAV";
                            break;
                        case "application/x-subrip":
                            audioType = "SRT";
                            break;
                        case "text/vtt":
                            audioType = "VTT";
                            break;
                        case "application/ttml+xml":
                            audioType = "TTML";
                            break;
                        case "text/x-ssa":
                            audioType = "SSA";
                            break;
                        case "application/x-quicktime-tx3g":
                            audioType = "TX3G";
                            break;
                        case "application/dvbsubs":
                            audioType = "DVB";
                            break;
                        case "application/pgs":
                            audioType = "PGS";
                            break;
                        default:
                            audioType = audioMime;
                            break;
                    }
                }

                return "Audio Sample Rate: " + sampleRate +
                        "\n\n" + "Audio Channels: " + channels +
                        "\n\n" + "Audio Type: " + audioType +
                        "\n\n" + "Audio MIME Type: " + audioMime +
                        "\n";
            }
        }

        return "Audio Sample Rate: N/A" + "\n\n" +
                "Audio Channels: N/A" + "\n\n" +
                "Audio Type: N/A" + "\n\n" +
                "Audio MIME Type: N/A" + "\n";
    }

    /**
     * Upper-cases input with Locale.ROOT, so the result doesn't depend on the device locale, and
     * uses "" for null. The result is formatted into the gg_qr_url string resource.
     */
    public static String getQrCodeUrl(androidx.appcompat.app.AppCompatActivity activity, String input) {
        return activity.getString(R.string.gg_qr_url, input == null ? "" : input.toUpperCase(Locale.ROOT));
    }

    /**
     * The marker image.tmdb.org/t/p/ is 19 characters long, hence the +19. The size segment up to
     * the next slash is replaced by the smallest of w185, w342 or w500 that covers maxWidth, else
     * w780. For example, .../t/p/original/a.jpg with maxWidth 300 becomes .../t/p/w342/a.jpg. A
     * URL without the marker, or without a slash after the segment, is returned unchanged.
     */
    public static String resizeTmdbImage(int maxWidth, String url) {
        int tmdbIdx = url.indexOf("image.tmdb.org/t/p/");
        if (tmdbIdx < 0) return url;
        int sizeStart = tmdbIdx + 19;
        int sizeSlash = url.indexOf('/', sizeStart);
        if (sizeSlash < 0) return url;
        String size = maxWidth <= 185 ? "w185" : maxWidth <= 342 ? "w342"
                : maxWidth <= 500 ? "w500" : "w780";
        return url.substring(0, sizeStart) + size + url.substring(sizeSlash);
    }

    /**
     * Checks in order: not connected, mobile, Wi-Fi, ethernet. Only the first match sets an image,
     * and mobile uses selector_none. A connection that matches none of these leaves the current
     * image as it was.
     */
    public static void setNetworkIcon(ImageView imgPlayerNetwork, Context ctx) {
        if(imgPlayerNetwork == null || ctx == null) return;
        if (!NetworkUtils.isConnected(ctx)) {
            imgPlayerNetwork.setImageResource(R.drawable.ic_wifi_off);
        } else if (NetworkUtils.isConnectedMobile(ctx)) {
            imgPlayerNetwork.setImageResource(R.drawable.selector_none);
        } else if (NetworkUtils.isConnectedWifi(ctx)) {
            imgPlayerNetwork.setImageResource(R.drawable.ic_wifi);
        } else if (NetworkUtils.isConnectedEthernet(ctx)) {
            imgPlayerNetwork.setImageResource(R.drawable.ic_ethernet);
        }
    }

    /**
     * Colors characters 12 through 27, since the end index 28 is exclusive. A string shorter than
     * 28 characters makes setSpan throw, and the plain string is returned uncolored.
     */
    public static CharSequence getColoredText(String str) {
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            builder.setSpan(new ForegroundColorSpan(-65536), 12, 28, 33);
            return builder;
        } catch (Exception e) {
            return str;
        }
    }
}
