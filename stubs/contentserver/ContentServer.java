/*
 * Stand-in for the app's content server (pref "domain_url", header "Api-key" from pref "api_key"),
 * which can't be had. A small HTTP server on 127.0.0.1 that serves a content folder (default
 * stubs/content, or -Dcontent.dir) and answers the JSON calls the app makes, from what that folder
 * holds. Used by the tests and the start command; see stubs/content/README.md for the layout.
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContentServer {
    /** The key the app must send as "Api-key" (it reads it from pref "api_key"). */
    public static final String DEFAULT_API_KEY = "local-content-key";
    /** NetworkHelper.postRequest paths are plain concatenations: domainUrl + API_PATH + action. */
    public static final String API_PATH = "/api/webservice.php";
    /** "/vpn/<name>" answers the VPN server <name> of the folder vpn/ (ServerConnector). */
    public static final String VPN_PATH = "/vpn/";

    public final File root;
    public final String apiKey;
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public ContentServer() {
        this(new File(System.getProperty("content.dir", "stubs/content")), DEFAULT_API_KEY);
    }

    public ContentServer(File root, String apiKey) {
        this.root = root.getAbsoluteFile();
        this.apiKey = apiKey;
    }

    /** Starts on a free port of 127.0.0.1 (once) and returns the base URL, e.g. http://127.0.0.1:41234. */
    public synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.createContext("/", this::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            baseUrl = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (API_PATH.equals(path)) {
                answerApi(exchange);
            } else if (path.matches(VPN_PATH + "[A-Za-z0-9_-]+") && new File(root, path + ".ovpn").isFile()) {
                answerVpnServer(exchange, new File(root, path));
            } else {
                serveFile(exchange, path);
            }
        } finally {
            exchange.close();
        }
    }

    /** The {code, data, message} envelope NetworkHelper reads; data carries the JSON text as a string. */
    private void answerApi(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String key = exchange.getRequestHeaders().getFirst("Api-key");
        String action = params.get("action");
        JsonObject envelope = new JsonObject();
        if (apiKey != null && !apiKey.equals(key)) {
            envelope.addProperty("code", 0);
            envelope.addProperty("data", "");
            envelope.addProperty("message", "Invalid Api-key");
        } else if ("get_frame_list".equals(action)) {
            envelope.addProperty("code", 1);
            envelope.addProperty("data", frameCategories().toString());
            envelope.addProperty("message", "Success");
        } else if ("get_sticker_list".equals(action)) {
            envelope.addProperty("code", 1);
            envelope.addProperty("data", stickerCategories("http://" + exchange.getRequestHeaders().getFirst("Host")).toString());
            envelope.addProperty("message", "Success");
        } else {
            envelope.addProperty("code", 0);
            envelope.addProperty("data", "");
            envelope.addProperty("message", "Unknown action: " + action);
        }
        send(exchange, 200, "application/json", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The same envelope, with data = the Server JSON text {model, country, userId, password}: model
     * is the Base64 of <name>.ovpn (an OpenVPN config text), the rest come from <name>.properties.
     */
    private void answerVpnServer(HttpExchange exchange, File name) throws IOException {
        Properties info = new Properties();
        File infoFile = new File(name.getPath() + ".properties");
        if (infoFile.isFile()) {
            try (InputStream in = new FileInputStream(infoFile)) {
                info.load(in);
            }
        }
        JsonObject server = new JsonObject();
        server.addProperty("model", Base64.getEncoder().encodeToString(Files.readAllBytes(new File(name.getPath() + ".ovpn").toPath())));
        for (String key : info.stringPropertyNames()) {
            server.addProperty(key, info.getProperty(key));
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 1);
        envelope.addProperty("data", server.toString());
        envelope.addProperty("message", "Success");
        send(exchange, 200, "application/json", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * One FrameCategory per folder of Frame/ (sorted by name): its category.properties gives title,
     * ratio, is_masking, collage_num and collage_type; folder is the folder's name and frame_number
     * the count of its images 1..n.
     */
    private JsonArray frameCategories() throws IOException {
        JsonArray list = new JsonArray();
        File[] folders = new File(root, "Frame").listFiles(File::isDirectory);
        if (folders == null) {
            return list;
        }
        Arrays.sort(folders);
        for (File folder : folders) {
            Properties info = new Properties();
            File infoFile = new File(folder, "category.properties");
            if (infoFile.isFile()) {
                try (InputStream in = new FileInputStream(infoFile)) {
                    info.load(in);
                }
            }
            int count = 0;
            while (new File(folder, (count + 1) + ".png").isFile()) {
                count++;
            }
            JsonObject category = new JsonObject();
            for (String name : info.stringPropertyNames()) {
                category.addProperty(name, info.getProperty(name));
            }
            category.addProperty("folder", folder.getName());
            category.addProperty("frame_number", String.valueOf(count));
            list.add(category);
        }
        return list;
    }

    /**
     * One ListSticker per folder of Sticker/ (sorted by name): folder is the folder's name, icon the
     * URL of its icon.png and stickers the URLs of its images 1..n, all on the base the call came to.
     */
    private JsonArray stickerCategories(String base) {
        JsonArray list = new JsonArray();
        File[] folders = new File(root, "Sticker").listFiles(File::isDirectory);
        if (folders == null) {
            return list;
        }
        Arrays.sort(folders);
        for (File folder : folders) {
            String url = base + "/Sticker/" + folder.getName() + "/";
            JsonArray stickers = new JsonArray();
            for (int n = 1; new File(folder, n + ".png").isFile(); n++) {
                stickers.add(url + n + ".webp");
            }
            JsonObject category = new JsonObject();
            category.addProperty("folder", folder.getName());
            category.addProperty("icon", url + "icon.webp");
            category.add("stickers", stickers);
            list.add(category);
        }
        return list;
    }

    /** A file of the folder by its URL path; the app asks for .webp names, the folder holds .png placeholders. */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        File file = new File(root, path).getCanonicalFile();
        if (!file.isFile() && path.matches(".*\\.(webp|jpg|jpeg)$")) {
            file = new File(root, path.replaceAll("\\.[a-z]+$", ".png")).getCanonicalFile();
        }
        if (!file.toPath().startsWith(root.getCanonicalFile().toPath()) || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".json") ? "application/json" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A fixed length, so clients that show progress from Content-Length (FileDownloadTask) can.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
