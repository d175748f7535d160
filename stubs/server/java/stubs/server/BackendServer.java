/*
 * Stand-in for the app's own backend (ApiClient's base address, the free DNS lookup and the update
 * check), which can't be had here. It answers /api/app_info with the update and settings fields of
 * stubs/server/data/backend/app_info.json, resolves the DNS codes of dns_codes.json to the stand-in
 * provider's address, and keeps each device's playlist list (GET, POST and DELETE /api/playlist)
 * for a bearer session token; it also serves the app's notifications (notifications.json), the
 * speed test's download file and the terms page.
 * The device session check (device_login, the device_info validation)
 * is a licence check: this stand-in always refuses it, answering a blocked, expired device.
 * Device pairing (login_by_mac, confirm_login_by_mac), free trials and vouchers are sign-in and
 * billing services: they always refuse too. No answer ever carries a session token; a test that
 * needs one for the playlist calls makes it with issueToken, which is not reachable over HTTP.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    private final HttpServer server;
    private final Object appInfo;
    private final Map<String, Object> dnsCodes;
    private final Object notifications;
    /** Session token to the device (MAC address) it was made for. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Device to its playlists, each {id, name, url}. */
    private final Map<String, List<Map<String, Object>>> playlists = new ConcurrentHashMap<>();
    private final AtomicInteger nextPlaylistId = new AtomicInteger(1);

    /** providerUrl replaces "{provider}" in the data: the DNS lists and the DNS codes point there. */
    @SuppressWarnings("unchecked")
    public BackendServer(int port, Path dataDir, String providerUrl) throws IOException {
        Path dir = dataDir.resolve("backend");
        this.appInfo = Json.parse(Files.readString(dir.resolve("app_info.json")).replace("{provider}", providerUrl));
        this.dnsCodes = (Map<String, Object>) Json.parse(Files.readString(dir.resolve("dns_codes.json")).replace("{provider}", providerUrl));
        this.notifications = Http.readJsonFile(dir.resolve("notifications.json"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** "http://127.0.0.1:port": the app's fixed hosts api.service.example, files.example and app.example point here. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Test-only: a session token for the device, as a successful sign-in would have given. */
    public String issueToken(String mac) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, mac);
        return token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, Object> body = Http.jsonBody(Http.body(exchange));
            switch (path) {
                case "/api/app_info" -> Http.json(exchange, 200,
                        Json.obj("error", false, "status", 200, "message", appInfo));
                case "/free_dns/resolve" -> resolveDns(exchange, String.valueOf(body.getOrDefault("code", "")));
                case "/api/device_login", "/api/device_info" -> refuseDevice(exchange, body);
                case "/api/login_by_mac", "/api/confirm_login_by_mac" ->
                        Http.json(exchange, 403, Json.obj("error", true, "status", 403, "message", "Device pairing is not available"));
                case "/api/activate_free_trial" ->
                        Http.json(exchange, 403, Json.obj("error", true, "status", 403, "message", "Free trial is not available"));
                case "/api/activate_coupons" ->
                        Http.json(exchange, 403, Json.obj("error", true, "status", 403, "message", "Voucher not accepted"));
                case "/api/playlist" -> playlist(exchange, method, body);
                case "/api/notifications" -> Http.json(exchange, 200,
                        Json.obj("error", false, "status", 200, "message", notifications));
                // The speed test's download and the terms page, whose hosts also point here.
                case "/uploads/1Mo.dat" -> Http.send(exchange, 200, "application/octet-stream", new byte[1 << 20]);
                case "/terms" -> Http.text(exchange, 200, "text/html; charset=utf-8",
                        "<html><body><h1>Terms and conditions</h1><p>Stand-in page of stubs/server.</p></body></html>");
                default -> Http.json(exchange, 404, Json.obj("error", true, "status", 404, "message", "Not found"));
            }
        } catch (RuntimeException e) {
            Http.json(exchange, 400, Json.obj("error", true, "status", 400, "message", String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private void resolveDns(HttpExchange exchange, String code) throws IOException {
        Object host = dnsCodes.get(code.trim().toUpperCase());
        if (host == null) {
            Http.json(exchange, 404, Json.obj("error", true, "status", 404, "message", "Unknown DNS code"));
        } else {
            Http.json(exchange, 200, Json.obj("error", false, "status", 200, "message", Json.obj("host", host)));
        }
    }

    /** The licence answer: the device is known, blocked and expired, and no token is given. */
    private void refuseDevice(HttpExchange exchange, Map<String, Object> body) throws IOException {
        String mac = String.valueOf(body.getOrDefault("mac", ""));
        String token = bearer(exchange);
        if (mac.isEmpty() && token != null && tokens.containsKey(token)) mac = tokens.get(token);
        Map<String, Object> device = Json.obj("mac", mac, "status", 2, "expired", true, "paid", false, "valid", false,
                "allow_offline", false, "login_type", 0, "expire_at", 0, "trial_end_at", 0);
        Http.json(exchange, 200, Json.obj("error", false, "status", 200, "message", "This device is not activated", "device", device));
    }

    private void playlist(HttpExchange exchange, String method, Map<String, Object> body) throws IOException {
        String token = bearer(exchange);
        String mac = token == null ? null : tokens.get(token);
        if (mac == null) {
            Http.json(exchange, 401, Json.obj("error", true, "status", 401, "message", "Unauthorized"));
            return;
        }
        List<Map<String, Object>> list = playlists.computeIfAbsent(mac, k -> new ArrayList<>());
        synchronized (list) {
            switch (method) {
                case "GET" -> Http.json(exchange, 200, new ArrayList<>(list));
                case "POST" -> {
                    String url = String.valueOf(body.getOrDefault("url", ""));
                    if (url.isEmpty()) {
                        Http.json(exchange, 400, Json.obj("error", true, "status", 400, "message", "url is required"));
                        return;
                    }
                    Map<String, Object> entry = Json.obj("id", nextPlaylistId.getAndIncrement(),
                            "name", String.valueOf(body.getOrDefault("name", url)), "url", url);
                    list.add(entry);
                    Http.json(exchange, 200, Json.obj("error", false, "status", 200, "message", "Playlist added", "data", entry));
                }
                case "DELETE" -> {
                    String id = String.valueOf(body.get("id"));
                    boolean removed = list.removeIf(e -> String.valueOf(e.get("id")).equals(id));
                    Http.json(exchange, removed ? 200 : 404, Json.obj("error", !removed, "status", removed ? 200 : 404,
                            "message", removed ? "Playlist deleted" : "Playlist not found"));
                }
                default -> Http.json(exchange, 405, Json.obj("error", true, "status", 405, "message", "Method not allowed"));
            }
        }
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }
}
