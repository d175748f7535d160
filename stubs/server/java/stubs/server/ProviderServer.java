/*
 * Stand-in for an IPTV provider's server (an Xtream Codes / XUI style panel), which can't be had
 * here: the app's users type such a server's address, user name and password. It serves the
 * accounts, categories, live channels, movies, series and programme guide of
 * stubs/server/data/provider through the same addresses a panel offers: player_api.php (the
 * account answer and its actions), get.php (M3U playlists), the live, movie, series and timeshift
 * stream addresses, and the images the lists point to. Streams and images are small real files
 * (stubs.server.Media). A wrong user name or password gets the panel's refusal, user_info.auth = 0.
 * Free trial accounts (action get_trial, sent to the app's default provider address) are a
 * sign-up service: this stand-in always refuses them the same way.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

@SuppressWarnings("unchecked")
public final class ProviderServer {

    private static final DateTimeFormatter TIMESHIFT_START = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm");

    private final HttpServer server;
    private final List<Map<String, Object>> accounts;
    private final Map<String, Object> live;
    private final Map<String, Object> vod;
    private final Map<String, Object> series;
    private final Map<String, Object> epg;

    public ProviderServer(int port, Path dataDir) throws IOException {
        Path dir = dataDir.resolve("provider");
        accounts = (List<Map<String, Object>>) Http.readJsonFile(dir.resolve("accounts.json"));
        live = (Map<String, Object>) Http.readJsonFile(dir.resolve("live.json"));
        vod = (Map<String, Object>) Http.readJsonFile(dir.resolve("vod.json"));
        series = (Map<String, Object>) Http.readJsonFile(dir.resolve("series.json"));
        epg = (Map<String, Object>) Http.readJsonFile(dir.resolve("epg.json"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** "http://127.0.0.1:port", the address a user types in the app. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = Http.params(exchange, Http.body(exchange));
            switch (path) {
                case "/player_api.php" -> playerApi(exchange, params);
                case "/get.php" -> playlist(exchange, params);
                default -> {
                    if (path.startsWith("/images/")) image(exchange, path.substring(8));
                    else stream(exchange, path);
                }
            }
        } catch (RuntimeException e) {
            Http.text(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    // ---- accounts ---------------------------------------------------------------------------

    private Map<String, Object> account(String username, String password) {
        for (Map<String, Object> account : accounts) {
            if (account.get("username").equals(username) && account.get("password").equals(password)) {
                return account;
            }
        }
        return null;
    }

    private Map<String, Object> accountInfo(HttpExchange exchange, Map<String, Object> account) {
        long now = System.currentTimeMillis() / 1000;
        // The expiry is worked out from days_left against the clock on every call, so it moves
        // forward with time rather than staying fixed as a stored expiry date would; active_cons
        // is always "0" and created_at is always thirty days before now, whatever the account.
        long expires = now + ((Number) account.get("days_left")).longValue() * 86400L;
        Map<String, Object> user = Json.obj(
                "username", account.get("username"),
                "password", account.get("password"),
                "message", "Welcome to the stand-in provider",
                "auth", 1,
                "status", account.get("status"),
                "exp_date", String.valueOf(expires),
                "is_trial", String.valueOf(account.get("is_trial")),
                "active_cons", "0",
                "created_at", String.valueOf(now - 30 * 86400L),
                "max_connections", String.valueOf(account.get("max_connections")),
                "allowed_output_formats", List.of("m3u8", "ts"));
        String host = Http.base(exchange).substring("http://".length());
        int colon = host.lastIndexOf(':');
        String port = colon < 0 ? "80" : host.substring(colon + 1);
        Map<String, Object> serverInfo = Json.obj(
                "xui", true,
                "version", "1.5.12",
                "url", colon < 0 ? host : host.substring(0, colon),
                "port", port,
                "https_port", port,
                "server_protocol", "http",
                "rtmp_port", "",
                "timezone", "UTC",
                "timestamp_now", now,
                "time_now", format(now));
        return Json.obj("user_info", user, "server_info", serverInfo);
    }

    // ---- player_api.php ---------------------------------------------------------------------

    private void playerApi(HttpExchange exchange, Map<String, String> params) throws IOException {
        Map<String, Object> account = account(params.getOrDefault("username", ""), params.getOrDefault("password", ""));
        String action = params.getOrDefault("action", "");
        if (action.equals("get_trial")) {
            // Free trial accounts are a sign-up service: this stand-in never creates one.
            Http.json(exchange, 200, Json.obj("user_info", Json.obj("auth", 0), "message", "Free trial accounts are not offered"));
            return;
        }
        if (account == null) {
            Http.json(exchange, 200, Json.obj("user_info", Json.obj("auth", 0)));
            return;
        }
        String base = Http.base(exchange);
        String categoryId = params.get("category_id");
        Object answer = switch (action) {
            case "" -> accountInfo(exchange, account);
            case "get_live_categories" -> categories(live);
            case "get_vod_categories" -> categories(vod);
            case "get_series_categories" -> categories(series);
            case "get_live_streams" -> liveStreams(base, categoryId);
            case "get_vod_streams" -> vodStreams(base, categoryId);
            case "get_series" -> seriesList(base, categoryId);
            case "get_series_info" -> seriesInfo(base, params.getOrDefault("series_id", ""));
            case "get_vod_info" -> vodInfo(base, params.getOrDefault("vod_id", ""));
            case "get_short_epg" -> guide(params.getOrDefault("stream_id", ""), parseInt(params.get("limit"), 4), false);
            case "get_simple_data_table" -> guide(params.getOrDefault("stream_id", ""), Integer.MAX_VALUE, true);
            default -> new ArrayList<>();
        };
        Http.json(exchange, 200, answer);
    }

    private static List<Object> categories(Map<String, Object> section) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) section.get("categories")) {
            out.add(Json.obj("category_id", c.get("category_id"), "category_name", c.get("category_name"), "parent_id", 0));
        }
        return out;
    }

    private List<Object> liveStreams(String base, String categoryId) {
        List<Object> out = new ArrayList<>();
        int num = 0;
        for (Map<String, Object> s : (List<Map<String, Object>>) live.get("streams")) {
            num++;
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(s.get("category_id"))) continue;
            out.add(Json.obj(
                    "num", num,
                    "name", s.get("name"),
                    "stream_type", s.getOrDefault("stream_type", "live"),
                    "stream_id", s.get("stream_id"),
                    "stream_icon", base + "/images/live-" + s.get("stream_id") + ".png",
                    "epg_channel_id", s.get("epg_channel_id"),
                    "added", added(s),
                    "is_adult", 0,
                    "category_id", s.get("category_id"),
                    "category_ids", List.of(Long.valueOf((String) s.get("category_id"))),
                    "custom_sid", "",
                    "tv_archive", s.get("tv_archive"),
                    "direct_source", "",
                    "tv_archive_duration", s.get("tv_archive_duration")));
        }
        return out;
    }

    private List<Object> vodStreams(String base, String categoryId) {
        List<Object> out = new ArrayList<>();
        int num = 0;
        for (Map<String, Object> s : (List<Map<String, Object>>) vod.get("streams")) {
            num++;
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(s.get("category_id"))) continue;
            out.add(Json.obj(
                    "num", num,
                    "name", s.get("name"),
                    "stream_type", "movie",
                    "stream_id", s.get("stream_id"),
                    "stream_icon", base + "/images/movie-" + s.get("stream_id") + ".png",
                    "rating", s.get("rating"),
                    "rating_5based", Double.parseDouble((String) s.get("rating")) / 2,
                    "added", added(s),
                    "is_adult", 0,
                    "category_id", s.get("category_id"),
                    "category_ids", List.of(Long.valueOf((String) s.get("category_id"))),
                    "container_extension", s.get("container_extension"),
                    "custom_sid", "",
                    "direct_source", ""));
        }
        return out;
    }

    private Map<String, Object> seriesSummary(String base, Map<String, Object> s, int num) {
        return Json.obj(
                "num", num,
                "name", s.get("name"),
                "series_id", s.get("series_id"),
                "cover", base + "/images/series-" + s.get("series_id") + ".png",
                "plot", s.get("plot"),
                "cast", s.get("cast"),
                "director", s.get("director"),
                "genre", s.get("genre"),
                "releaseDate", s.get("releaseDate"),
                "last_modified", added(s),
                "rating", s.get("rating"),
                "rating_5based", Double.parseDouble((String) s.get("rating")) / 2,
                "backdrop_path", new ArrayList<>(),
                "youtube_trailer", "",
                "episode_run_time", "45",
                "category_id", s.get("category_id"),
                "category_ids", List.of(Long.valueOf((String) s.get("category_id"))));
    }

    private List<Object> seriesList(String base, String categoryId) {
        List<Object> out = new ArrayList<>();
        int num = 0;
        for (Map<String, Object> s : (List<Map<String, Object>>) series.get("series")) {
            num++;
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(s.get("category_id"))) continue;
            out.add(seriesSummary(base, s, num));
        }
        return out;
    }

    private Object seriesInfo(String base, String seriesId) {
        int num = 0;
        for (Map<String, Object> s : (List<Map<String, Object>>) series.get("series")) {
            num++;
            if (!String.valueOf(s.get("series_id")).equals(seriesId)) continue;
            List<Object> seasons = new ArrayList<>();
            Map<String, Object> episodes = new LinkedHashMap<>();
            for (Map<String, Object> season : (List<Map<String, Object>>) s.get("seasons")) {
                Object number = season.get("season_number");
                List<Map<String, Object>> list = (List<Map<String, Object>>) season.get("episodes");
                String cover = base + "/images/season-" + s.get("series_id") + "-" + number + ".png";
                seasons.add(Json.obj("air_date", s.get("releaseDate"), "episode_count", list.size(), "id", number,
                        "name", season.get("name"), "overview", "", "season_number", number, "cover", cover, "cover_big", cover));
                List<Object> eps = new ArrayList<>();
                int episodeNum = 0;
                for (Map<String, Object> e : list) {
                    episodeNum++;
                    long secs = ((Number) e.get("duration_secs")).longValue();
                    eps.add(Json.obj(
                            "id", String.valueOf(e.get("id")),
                            "episode_num", episodeNum,
                            "title", e.get("title"),
                            "container_extension", e.get("container_extension"),
                            "info", Json.obj("movie_image", base + "/images/episode-" + e.get("id") + ".png", "plot", e.get("plot"),
                                    "duration_secs", secs, "duration", duration(secs), "rating", s.get("rating"), "releasedate", s.get("releaseDate")),
                            "custom_sid", "",
                            "added", added(s),
                            "season", number,
                            "direct_source", ""));
                }
                episodes.put(String.valueOf(number), eps);
            }
            return Json.obj("seasons", seasons, "info", seriesSummary(base, s, num), "episodes", episodes);
        }
        return new ArrayList<>();
    }

    private Object vodInfo(String base, String vodId) {
        Map<String, Object> s = findById((List<Map<String, Object>>) vod.get("streams"), "stream_id", vodId);
        if (s == null) return new ArrayList<>();
        long secs = ((Number) s.get("duration_secs")).longValue();
        String image = base + "/images/movie-" + s.get("stream_id") + ".png";
        // A movie without its information (no plot) gets an empty list as "info", as panels send.
        Object info = !s.containsKey("plot") ? new ArrayList<>() : Json.obj(
                "name", s.get("name"),
                "movie_image", image,
                "cover_big", image,
                "tmdb_id", "",
                "backdrop_path", new ArrayList<>(),
                "youtube_trailer", "",
                "genre", s.get("genre"),
                "plot", s.get("plot"),
                "description", s.get("plot"),
                "cast", s.get("cast"),
                "actors", s.get("cast"),
                "rating", s.get("rating"),
                "director", s.get("director"),
                "releasedate", s.get("releasedate"),
                "duration_secs", secs,
                "duration", duration(secs));
        Map<String, Object> data = Json.obj(
                "stream_id", s.get("stream_id"),
                "name", s.get("name"),
                "added", added(s),
                "category_id", s.get("category_id"),
                "container_extension", s.get("container_extension"),
                "custom_sid", "",
                "direct_source", "");
        return Json.obj("info", info, "movie_data", data);
    }

    // ---- programme guide --------------------------------------------------------------------

    private Map<String, Object> liveStream(String streamId) {
        return findById((List<Map<String, Object>>) live.get("streams"), "stream_id", streamId);
    }

    /**
     * The channel's programmes around the current hour. The short guide gives those not yet over,
     * at most limit of them; the full table gives all of them, with now_playing and has_archive.
     */
    private Map<String, Object> guide(String streamId, int limit, boolean table) {
        List<Object> listings = new ArrayList<>();
        Map<String, Object> channel = liveStream(streamId);
        List<Map<String, Object>> programmes = channel == null ? null : (List<Map<String, Object>>) epg.get(channel.get("epg_channel_id"));
        if (programmes != null) {
            long now = System.currentTimeMillis() / 1000;
            // Programme times are not stored dates: each start_minutes is an offset from the start
            // of the current UTC hour, so the same guide repeats every hour. At 10:25, for
            // example, hour is 10:00, and a programme with start_minutes 30 and minutes 45 runs
            // 10:30 to 11:15.
            long hour = now - now % 3600;
            long archiveFrom = now - ((Number) channel.get("tv_archive_duration")).longValue() * 86400L;
            int id = 0;
            for (Map<String, Object> p : programmes) {
                long start = hour + ((Number) p.get("start_minutes")).longValue() * 60;
                long stop = start + ((Number) p.get("minutes")).longValue() * 60;
                id++;
                // In the short guide a programme that already ended is skipped before the limit
                // test, so with limit 4 the answer holds up to four programmes that are running or
                // still to come.
                if (!table && stop <= now) continue;
                if (listings.size() >= limit) break;
                Map<String, Object> row = Json.obj(
                        "id", String.valueOf(id),
                        "epg_id", String.valueOf(id),
                        "title", base64((String) p.get("title")),
                        "lang", "en",
                        "start", format(start),
                        "end", format(stop),
                        "description", base64((String) p.get("description")),
                        "channel_id", channel.get("epg_channel_id"),
                        "start_timestamp", String.valueOf(start),
                        "stop_timestamp", String.valueOf(stop),
                        "stream_id", streamId);
                if (table) {
                    row.put("now_playing", start <= now && now < stop ? 1 : 0);
                    // has_archive needs the channel's tv_archive to be 1, the programme to be
                    // over, and its start to be no older than tv_archive_duration days; any
                    // programme in the current hour that has ended qualifies.
                    boolean archived = ((Number) channel.get("tv_archive")).intValue() == 1 && stop <= now && start >= archiveFrom;
                    row.put("has_archive", archived ? 1 : 0);
                }
                listings.add(row);
            }
        }
        return Json.obj("epg_listings", listings);
    }

    // ---- get.php ----------------------------------------------------------------------------

    private void playlist(HttpExchange exchange, Map<String, String> params) throws IOException {
        String user = params.getOrDefault("username", "");
        String pass = params.getOrDefault("password", "");
        if (account(user, pass) == null) {
            Http.text(exchange, 401, "text/plain", "Unauthorized");
            return;
        }
        String base = Http.base(exchange);
        boolean plus = "m3u_plus".equals(params.getOrDefault("type", "m3u_plus"));
        String liveExt = "ts".equals(params.getOrDefault("output", "ts")) ? ".ts" : ".m3u8";
        Map<String, String> liveGroups = groupNames(live);
        Map<String, String> vodGroups = groupNames(vod);
        Map<String, String> seriesGroups = groupNames(series);
        StringBuilder out = new StringBuilder("#EXTM3U\n");
        for (Map<String, Object> s : (List<Map<String, Object>>) live.get("streams")) {
            entry(out, plus, (String) s.get("epg_channel_id"), (String) s.get("name"), base + "/images/live-" + s.get("stream_id") + ".png",
                    liveGroups.get(s.get("category_id")), base + "/live/" + user + "/" + pass + "/" + s.get("stream_id") + liveExt);
        }
        for (Map<String, Object> s : (List<Map<String, Object>>) vod.get("streams")) {
            entry(out, plus, "", (String) s.get("name"), base + "/images/movie-" + s.get("stream_id") + ".png",
                    vodGroups.get(s.get("category_id")), base + "/movie/" + user + "/" + pass + "/" + s.get("stream_id") + "." + s.get("container_extension"));
        }
        for (Map<String, Object> s : (List<Map<String, Object>>) series.get("series")) {
            for (Map<String, Object> season : (List<Map<String, Object>>) s.get("seasons")) {
                int n = 0;
                for (Map<String, Object> e : (List<Map<String, Object>>) season.get("episodes")) {
                    n++;
                    String name = String.format("%s S%02d E%02d", s.get("name"), ((Number) season.get("season_number")).intValue(), n);
                    entry(out, plus, "", name, base + "/images/series-" + s.get("series_id") + ".png",
                            seriesGroups.get(s.get("category_id")), base + "/series/" + user + "/" + pass + "/" + e.get("id") + "." + e.get("container_extension"));
                }
            }
        }
        exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"playlist.m3u\"");
        Http.text(exchange, 200, "audio/x-mpegurl", out.toString());
    }

    private static Map<String, String> groupNames(Map<String, Object> section) {
        Map<String, String> names = new LinkedHashMap<>();
        for (Map<String, Object> c : (List<Map<String, Object>>) section.get("categories")) {
            names.put((String) c.get("category_id"), (String) c.get("category_name"));
        }
        return names;
    }

    private static void entry(StringBuilder out, boolean plus, String tvgId, String name, String logo, String group, String url) {
        out.append("#EXTINF:-1");
        if (plus) {
            out.append(" tvg-id=\"").append(tvgId).append("\" tvg-name=\"").append(name)
                    .append("\" tvg-logo=\"").append(logo).append("\" group-title=\"").append(group).append('"');
        }
        out.append(',').append(name).append('\n').append(url).append('\n');
    }

    // ---- streams and images -----------------------------------------------------------------

    /**
     * live/, movie/ and series/ addresses: <kind>/<user>/<pass>/<id>.<ext>; timeshift/ addresses:
     * timeshift/<user>/<pass>/<minutes>/<yyyy-MM-dd:HH-mm>/<id>.ts; and the short live form
     * <user>/<pass>/<id>. An .m3u8 address answers an HLS playlist whose segments are <id>_<n>.mp3.
     */
    private void stream(HttpExchange exchange, String path) throws IOException {
        // A leading slash is removed before splitting, so "/live/u/p/7.ts" gives four parts and
        // "/u/p/7" gives three; for timeshift the minutes part (parts[3]) is never read, and the
        // answer is the same three seconds of silence whatever length was asked for.
        String[] parts = path.substring(1).split("/");
        String kind;
        int first;
        if (parts.length == 4 && (parts[0].equals("live") || parts[0].equals("movie") || parts[0].equals("series"))) {
            kind = parts[0];
            first = 1;
        } else if (parts.length == 6 && parts[0].equals("timeshift")) {
            kind = "timeshift";
            first = 1;
        } else if (parts.length == 3) {
            kind = "live";
            first = 0;
        } else {
            Http.text(exchange, 404, "text/plain", "Not found");
            return;
        }
        if (account(parts[first], parts[first + 1]) == null) {
            Http.text(exchange, 403, "text/plain", "Forbidden");
            return;
        }
        String file = parts[parts.length - 1];
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot);
        String ext = dot < 0 ? "ts" : file.substring(dot + 1);
        int segment = id.indexOf('_');
        // An id with an underscore, such as 7_2 from an HLS playlist, is a segment: only the text
        // before the underscore is looked up, and the segment number is not checked against the
        // three the playlist lists.
        String streamId = segment < 0 ? id : id.substring(0, segment);
        boolean known = switch (kind) {
            case "live" -> liveStream(streamId) != null;
            case "movie" -> findById((List<Map<String, Object>>) vod.get("streams"), "stream_id", streamId) != null;
            case "series" -> episodeExists(streamId);
            default -> archived(streamId, parts[4]);
        };
        if (!known) {
            Http.text(exchange, 404, "text/plain", "Not found");
        } else if (ext.equals("m3u8") && segment < 0) {
            // Every known .m3u8 address gets the same three one-second segments whatever the
            // stream is, and its segment lines are relative names, so a player resolves them
            // against this address's folder.
            Http.text(exchange, 200, "application/vnd.apple.mpegurl", Media.hlsPlaylist(streamId, 3));
        } else {
            // Content never depends on the stream: a full stream is about three seconds of silence
            // and a segment about one, so a movie or episode is far shorter than its
            // duration_secs.
            Http.send(exchange, 200, "audio/mpeg", Media.silentMp3(segment < 0 ? 3 : 1));
        }
    }

    /** A catch-up start that lies within the channel's archive days and is not in the future. */
    private boolean archived(String streamId, String start) {
        Map<String, Object> channel = liveStream(streamId);
        if (channel == null || ((Number) channel.get("tv_archive")).intValue() != 1) return false;
        try {
            long from = LocalDateTime.parse(start, TIMESHIFT_START).toEpochSecond(ZoneOffset.UTC);
            long now = System.currentTimeMillis() / 1000;
            // A day of slack on both sides, as the app writes the start in the device's time zone.
            return from <= now + 86400L && from >= now - ((Number) channel.get("tv_archive_duration")).longValue() * 86400L - 86400L;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private boolean episodeExists(String id) {
        for (Map<String, Object> s : (List<Map<String, Object>>) series.get("series")) {
            for (Map<String, Object> season : (List<Map<String, Object>>) s.get("seasons")) {
                if (findById((List<Map<String, Object>>) season.get("episodes"), "id", id) != null) return true;
            }
        }
        return false;
    }

    private static Map<String, Object> findById(List<Map<String, Object>> list, String key, String id) {
        for (Map<String, Object> item : list) {
            if (String.valueOf(item.get(key)).equals(id)) return item;
        }
        return null;
    }

    private void image(HttpExchange exchange, String file) throws IOException {
        if (!file.matches("[a-z0-9-]+\\.png")) {
            Http.text(exchange, 404, "text/plain", "Not found");
            return;
        }
        boolean poster = file.startsWith("movie-") || file.startsWith("series-") || file.startsWith("season-");
        Http.send(exchange, 200, "image/png", Media.png(file, 64, poster ? 96 : 64));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static String added(Map<String, Object> item) {
        long days = ((Number) item.getOrDefault("added_days_ago", 0L)).longValue();
        return String.valueOf(System.currentTimeMillis() / 1000 - days * 86400L);
    }

    private static String format(long epochSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(epochSeconds * 1000));
    }

    private static String duration(long secs) {
        return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
