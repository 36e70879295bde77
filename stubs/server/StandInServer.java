package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend server (http://203.0.113.10/dhabi/web/v1/), which can't be had.
 * It serves every path the app calls under /dhabi/web/v1/ (common/*, buyer/*, seller/*) on
 * 127.0.0.1, doing the work on its own in-memory store (accounts, tokens, products, likes, reviews,
 * follows, notifications, subscriptions) seeded from /server/seed.json, and serves uploaded images
 * back under /uploads/. Mails are not sent but printed to stdout:
 * "[stand-in mail] to=EMAIL verify=URL" (verification link, a GET of common/verifyemail?token=...)
 * and "[stand-in mail] to=EMAIL password=NEWPASSWORD" (forgot password).
 * Test hooks (Java only, never reachable over HTTP): verifyEmail, markSubscriptionPaid, advanceDays,
 * deviceId.
 */
public final class StandInServer {
    private static final String PREFIX = "/dhabi/web/v1/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Store store = new Store();
    private final File uploads;
    private final Api api;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        uploads = Files.createTempDirectory("stand-in-uploads").toFile();
        api = new Api(store, uploads, "http://127.0.0.1:" + port());
        placeholder("avatar.png", 0x9e9e9e);
        for (JsonElement c : store.seedList("categories")) {
            int id = c.getAsJsonObject().get("id").getAsInt();
            placeholder("category-" + id + ".png", 0x3f51b5 + id * 0x1f3a17);
        }
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + PREFIX; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        File[] files = uploads.listFiles();
        if (files != null) for (File f : files) f.delete();
        uploads.delete();
    }

    /** Test hook: verifies the account's email as its printed link would; false if unknown or already verified. */
    public boolean verifyEmail(String email) {
        synchronized (store) {
            Store.User u = store.byEmail(email);
            if (u == null || u.verified) return false;
            u.verified = true;
            return true;
        }
    }

    /** Test hook: marks the seller's oldest unpaid subscription request paid; false if there is none. */
    public boolean markSubscriptionPaid(String email) {
        synchronized (store) {
            return api.markPaid(email);
        }
    }

    /** Test hook: moves the server's clock forward (free trials and subscriptions run out). */
    public void advanceDays(int days) {
        synchronized (store) {
            store.clockOffset += days * 86400L;
        }
    }

    /** Test hook: the device_id the account's last sign-in (or its registration) sent; null if unknown. */
    public String deviceId(String email) {
        synchronized (store) {
            Store.User u = store.byEmail(email);
            return u == null ? null : u.device;
        }
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server running at " + s.baseUrl());
    }

    private void placeholder(String name, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb & 0xffffff);
        ImageIO.write(image, "png", new File(uploads, name));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith("/uploads/") ? path.substring(9) : "";
            if (name.matches("[A-Za-z0-9._-]+") && new File(uploads, name).isFile()) {
                String ext = name.toLowerCase();
                String type = ext.endsWith(".png") ? "image/png" : ext.endsWith(".gif") ? "image/gif" : "image/jpeg";
                send(ex, 200, type, Files.readAllBytes(new File(uploads, name).toPath()));
                return;
            }
            int status = 200;
            Map<String, Object> body;
            try {
                if (!path.startsWith(PREFIX)) throw new Api.Fail(404, "Not found");
                Api.Req r = request(ex, path.substring(PREFIX.length()).replaceAll("/+$", ""));
                synchronized (store) {
                    body = api.handle(r);
                }
            } catch (Api.Fail f) {
                status = f.status;
                body = Api.obj("code", f.status, "message", f.getMessage());
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(Api.obj("code", 500, "message", "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Api.Req request(HttpExchange ex, String endpoint) throws IOException {
        Api.Req r = new Api.Req();
        r.endpoint = endpoint;
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/") && Multipart.boundary(ex.getRequestHeaders().getFirst("Content-Type")) != null) {
            Multipart.parse(body, Multipart.boundary(ex.getRequestHeaders().getFirst("Content-Type")), r.params, r.files);
        } else if (type.contains("json") && !text.trim().isEmpty()) {
            JsonElement json;
            try {
                json = new JsonParser().parse(text);
            } catch (RuntimeException e) {
                throw new Api.Fail(400, "The body is not valid JSON");
            }
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    if (e.getValue().isJsonPrimitive()) r.params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text, r.params);
        }
        return r;
    }

    private static void form(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
