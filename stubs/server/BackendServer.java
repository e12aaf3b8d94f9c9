package server;

/*
 * Stand-in for two outside servers the app cannot reach here: the game backend that
 * app/norverix/chat/BackendApi.java posts to, and the image host that ImgurApi.java uploads to.
 * It listens on 127.0.0.1 only, keeps every piece of data in memory and is seeded from
 * seed.json (see Game.load).
 *
 * Start alone:  java -cp <classes>:gson-2.10.1.jar server.BackendServer <port>
 * From a test:  BackendServer s = BackendServer.start(0); ... s.getPort(); ... s.stop();
 *
 * URLs to configure in the app (any path prefix works, the server matches on the path's end):
 *   backend base URL:  http://127.0.0.1:<port>/service/drarerio/
 *       each call is POST <base> + "padron/accesoClave.js", "drarerio/getGrupo.js", ...: the last
 *       two path segments select the endpoint. Business errors are HTTP 400 {"rc":n,"texto":...}.
 *   image host URL:    http://127.0.0.1:<port>/3/
 *       POST <url> + "image?title=..&description=.." with a multipart part "image" replies
 *       {"data":{"id","link",...},"success":true,"status":200}; GET of the link serves the bytes
 *       (links look like http://127.0.0.1:<port>/images/<id>.<ext>).
 */

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final Game game;
    // Uploaded images by file name ("<id>.<ext>"): content type and bytes.
    private final Map<String, Object[]> images = new HashMap<>();

    private BackendServer(int port) throws IOException {
        game = new Game(System.currentTimeMillis());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + server.getPort());
        System.out.println("  backend base URL: http://127.0.0.1:" + server.getPort() + "/service/drarerio/");
        System.out.println("  image host URL:   http://127.0.0.1:" + server.getPort() + "/3/");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Push tokens stored through saveNotificationToken.js: id_usuario, id_torneo, id_dispositivo, token. */
    public List<JsonObject> getPushTokens() {
        synchronized (game) {
            return copy(game.tokens);
        }
    }

    /** Group messages relayed through grupoSendNotificacion.js: sender, recipients, their tokens, notificacion. */
    public List<JsonObject> getRelayedMessages() {
        synchronized (game) {
            return copy(game.relayed);
        }
    }

    private static List<JsonObject> copy(List<JsonObject> list) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject each : list) result.add(each.deepCopy());
        return result;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod()) && path.contains("/images/")) {
                Object[] image;
                synchronized (images) {
                    image = images.get(path.substring(path.lastIndexOf('/') + 1));
                }
                if (image == null) reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else reply(ex, 200, (String) image[0], (byte[]) image[1]);
            } else if ("POST".equals(ex.getRequestMethod()) && path.endsWith("/image")) {
                upload(ex, body);
            } else if ("POST".equals(ex.getRequestMethod())) {
                String[] parts = path.split("/");
                String key = parts.length < 2 ? path : parts[parts.length - 2] + "/" + parts[parts.length - 1];
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonObject request = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                JsonObject result;
                int status = 200;
                try {
                    synchronized (game) {
                        result = game.call(key, request);
                    }
                } catch (Game.Fail f) {
                    status = f.rc == 404 ? 404 : 400;
                    result = Game.o("rc", f.rc, "texto", f.getMessage());
                }
                reply(ex, status, "application/json; charset=UTF-8", result.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The image host: stores the multipart part named "image" and answers with its link.
     */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = contentType.indexOf("boundary=");
        // ISO-8859-1 maps each byte to one char, so string offsets are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = b < 0 ? -1 : text.indexOf("name=\"image\"");
        int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
        if (start < 0) {
            JsonObject error = Game.o("data", Game.o("error", "No image data was sent"), "success", false, "status", 400);
            reply(ex, 400, "application/json", error.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String headers = text.substring(part, start).toLowerCase();
        int end = text.indexOf("\r\n--" + boundary, start + 4);
        byte[] data = java.util.Arrays.copyOfRange(body, start + 4, end < 0 ? body.length : end);
        String type = headers.contains("image/png") ? "image/png" : headers.contains("image/gif") ? "image/gif" : "image/jpeg";
        String id;
        synchronized (images) {
            id = "i" + (images.size() + 1);
            images.put(id + "." + type.substring(6).replace("jpeg", "jpg"), new Object[] {type, data});
        }
        String link = "http://127.0.0.1:" + getPort() + "/images/" + id + "." + type.substring(6).replace("jpeg", "jpg");
        JsonObject reply = Game.o("data", Game.o("id", id, "title", query.get("title"), "description", query.get("description"),
                "type", type, "size", data.length, "link", link), "success", true, "status", 200);
        reply(ex, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
