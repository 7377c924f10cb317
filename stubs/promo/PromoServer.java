// Stand-in for the promo server that the Skip screen asks for its app list (an ad service, not
// rebuilt here): plain Java on the JDK's HTTP server, serving a catalog file and its icons.
package promo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * POST /api/app/list with the form fields package and code answers the catalog, less the
 * caller's own package, with each relative icon made absolute on this server. GET /icons/NAME
 * serves NAME from the icons folder beside the catalog.
 */
public class PromoServer {

    public static final int DEFAULT_PORT = 8089;

    /** Args: the catalog file (default stubs/promo/catalog.json) and the port (default 8089). */
    public static void main(String[] args) throws IOException {
        File catalog = new File(args.length > 0 ? args[0] : "stubs/promo/catalog.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(catalog, port);
        System.out.println("Promo server on http://127.0.0.1:" + port + "/api/app/list");
    }

    public static HttpServer start(final File catalog, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/app/list", exchange -> {
            Map<String, String> form = readForm(exchange);
            String caller = form.get("package");
            if (!"POST".equals(exchange.getRequestMethod()) || caller == null || caller.isEmpty()
                    || form.get("code") == null || form.get("code").isEmpty()) {
                send(exchange, 400, "text/plain", "package and code are required".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply;
            try (Reader reader = Files.newBufferedReader(catalog.toPath(), StandardCharsets.UTF_8)) {
                reply = JsonParser.parseReader(reader).getAsJsonObject();
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            for (JsonElement section : reply.getAsJsonArray("data")) {
                for (Map.Entry<String, JsonElement> list : section.getAsJsonObject().entrySet()) {
                    filter(list.getValue().getAsJsonArray(), caller, base);
                }
            }
            send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            String name = new File(exchange.getRequestURI().getPath()).getName();
            File icon = new File(catalog.getAbsoluteFile().getParentFile(), "icons/" + name);
            if (icon.isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(icon.toPath()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
        return server;
    }

    /** Drops the caller's own entries and makes relative image paths absolute. */
    private static void filter(JsonArray entries, String caller, String base) {
        for (Iterator<JsonElement> it = entries.iterator(); it.hasNext(); ) {
            JsonObject entry = it.next().getAsJsonObject();
            if (caller.equals(entry.get("app_package").getAsString())) {
                it.remove();
                continue;
            }
            for (String key : new String[]{"app_icon", "icon", "banner"}) {
                if (entry.has(key) && !entry.get(key).getAsString().contains("://")) {
                    entry.addProperty(key, base + entry.get(key).getAsString());
                }
            }
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
