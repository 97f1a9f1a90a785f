// Stand-in for the shop, payment and sign-in servers and for Qiniu's storage service (not rebuilt): answers the app's routes on 127.0.0.1 from stubs/server/data.
package com.milario.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves every base of NetUtils under its first path segment (shop, broker, client, huo, huojava,
 * doctor) and placeholder images under img/ and brokerimg/. The shop route is the r parameter; for the other
 * bases it is the path after the base. The answer is data/&lt;base&gt;/&lt;route&gt;.json as the
 * data of the base's success envelope, or data/&lt;base&gt;/&lt;route&gt;.env.json as the whole
 * envelope; both are parsed leniently, so they may start with a // comment line. In them "$host"
 * becomes this server's address and "$name" the value of the request's field name (query, form or
 * top-level JSON field; name[] values joined with commas), so saving routes answer with what was
 * sent. Any other route gets the base's error envelope; every answer is HTTP 200.
 */
public final class BackendStub {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\$([A-Za-z_][A-Za-z0-9_]*)");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;
    /** The files the storage stand-in keeps, by key. */
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();

    private BackendStub(HttpServer server, ExecutorService executor, Path dataDir) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port). */
    public static BackendStub start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            });
            BackendStub stub = new BackendStub(server, executor, findDataDir());
            server.createContext("/", stub::handle);
            server.setExecutor(executor);
            server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + stub.baseUrl() + ", data in " + stub.dataDir);
    }

    /** System property milario.stubdata, else stubs/server/data in the working directory or above. */
    private static Path findDataDir() {
        String set = System.getProperty("milario.stubdata");
        if (set != null) return Paths.get(set);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path data = dir.resolve("stubs/server/data");
            if (Files.isDirectory(data)) return data;
        }
        return Paths.get("stubs/server/data");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
        int slash = path.indexOf('/');
        String base = slash < 0 ? path : path.substring(0, slash);
        String rest = slash < 0 ? "" : path.substring(slash + 1).replaceAll("^/+|/+$", "");
        if (storage(ex, base, rest)) return;
        byte[] reply;
        String type = "application/json; charset=utf-8";
        try {
            if (base.equals("img") || base.equals("brokerimg")) {
                reply = png(rest);
                type = "image/png";
            } else {
                Map<String, String> params = new LinkedHashMap<>();
                addForm(params, ex.getRequestURI().getRawQuery());
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (contentType.contains("json")) addJson(params, body);
                else if (!contentType.contains("multipart")) addForm(params, body);
                String route = base.equals("shop") && params.get("r") != null && !params.get("r").isEmpty()
                        ? params.get("r") : rest;
                String host = "http://" + ex.getRequestHeaders().getFirst("Host");
                reply = answer(base, route, params, host).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            reply = GSON.toJson(envelope(base, false, "stand-in error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * The storage stand-in, for Qiniu's upload service and the backends' file uploads: a multipart
     * upload keeps its file under the form's key, or a new one. Qiniu's form upload (token, key,
     * file, sent to qiniu/ by the milario.qiniu setting) is answered with the key as its SDK
     * expects; another upload with its route's data, where $key, $filename and $size describe the
     * kept file, beside the query's and form's fields. A kept file is served back under img/ and brokerimg/. False for other requests.
     */
    private boolean storage(HttpExchange ex, String base, String rest) throws IOException {
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] reply = (base.equals("img") || base.equals("brokerimg")) ? stored.get(rest) : null;
        if (reply == null && contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            Map<String, String> params = new LinkedHashMap<>();
            addForm(params, ex.getRequestURI().getRawQuery());
            String file = "";
            for (String part : body.split(Pattern.quote(boundary))) {
                Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                int start = part.indexOf("\r\n\r\n") + 4;
                if (start < 4 || !name.find()) continue;
                String value = part.substring(start, part.length() - 2);
                if (name.group(3) == null) {
                    params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } else {
                    params.put("filename", name.group(3));
                    file = value;
                }
            }
            String key = params.getOrDefault("key", "upload" + stored.size() + "-" + params.getOrDefault("filename", "").replaceAll("[^\\w.-]", ""));
            stored.put(key, file.getBytes(StandardCharsets.ISO_8859_1));
            params.put("key", key);
            params.put("size", String.valueOf(file.length()));
            JsonObject qiniu = new JsonObject();
            qiniu.addProperty("key", key);
            reply = (base.equals("qiniu") ? GSON.toJson(qiniu)
                    : answer(base, rest, params, "http://" + ex.getRequestHeaders().getFirst("Host"))).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("X-Reqid", "stand-in-" + key);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        if (reply == null) return false;
        ex.sendResponseHeaders(200, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
        return true;
    }

    private String answer(String base, String route, Map<String, String> params, String host) throws IOException {
        Path dir = dataDir.resolve(base);
        Path whole = dir.resolve(route + ".env.json");
        if (Files.isRegularFile(whole)) return GSON.toJson(JsonParser.parseString(fill(Files.readString(whole), params, host)));
        Path data = dir.resolve(route + ".json");
        if (!Files.isRegularFile(data)) {
            System.err.println("backend stand-in: no data for " + base + "/" + route);
            return GSON.toJson(envelope(base, false, "no such route"));
        }
        JsonObject envelope = envelope(base, true, "ok");
        envelope.add("data", JsonParser.parseString(fill(Files.readString(data), params, host)));
        return GSON.toJson(envelope);
    }

    /** The envelope each base's transformer accepts (backend.md section 2), without data. */
    private static JsonObject envelope(String base, boolean ok, String msg) {
        JsonObject o = new JsonObject();
        switch (base) {
            case "huo":
            case "huojava":
                o.addProperty("code", ok ? "0" : "1");
                o.addProperty("msg", msg);
                break;
            case "broker":
            case "client":
                o.addProperty("code", ok ? 1 : 0);
                o.addProperty("msg", msg);
                break;
            case "doctor":
                o.addProperty("code", ok ? 200 : 404);
                o.addProperty("success", ok);
                o.addProperty("message", msg);
                break;
            default:
                o.addProperty("code", ok ? "1" : "0");
                if (ok) {
                    o.addProperty("status", "1");
                    o.addProperty("error", "1");
                }
                o.addProperty("msg", msg);
        }
        return o;
    }

    /** Replaces $host and each $name that the request carries; other $words stay as written. */
    private static String fill(String text, Map<String, String> params, String host) {
        Matcher m = PLACEHOLDER.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String name = m.group(1);
            String value = name.equals("host") ? host : params.get(name);
            String quoted = value == null ? null : GSON.toJson(value);
            m.appendReplacement(out, Matcher.quoteReplacement(
                    quoted == null ? m.group() : quoted.substring(1, quoted.length() - 1)));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** k=v&k=v, with PHP list keys (k[]=a&k[]=b) joined as k=a,b. */
    private static void addForm(Map<String, String> params, String form) {
        if (form == null) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (key.endsWith("[]")) {
                key = key.substring(0, key.length() - 2);
                String before = params.get(key);
                value = before == null ? value : before + "," + value;
            }
            params.put(key, value);
        }
    }

    private static void addJson(Map<String, String> params, String body) {
        JsonElement json = body.isEmpty() ? null : JsonParser.parseString(body);
        if (json == null || !json.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** A solid placeholder image whose colour follows its name, so different images look different. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 256f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
