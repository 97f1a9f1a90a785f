// Stand-in for the shop, payment and sign-in servers and for Qiniu's storage service (not rebuilt): answers the app's routes on 127.0.0.1 from stubs/server/data.
package com.milario.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves every base of NetUtils under its first path segment (shop, broker, client, huo, huojava,
 * doctor) and placeholder images under img/ and brokerimg/. The shop route is the r parameter; for the other
 * bases it is the path after the base. The answer is data/&lt;base&gt;/&lt;route&gt;.json as the
 * data of the base's success envelope, or data/&lt;base&gt;/&lt;route&gt;.env.json as the whole
 * envelope; both are parsed leniently, so they may start with a // comment line. In them "$host"
 * becomes this server's address, "$now" the time in epoch seconds ("$now_900" that time 900 seconds on, "$nowms" the time in
 * epoch milliseconds),
 * "$nowtime" the time of the request (yyyy-MM-dd HH:mm; "$nowdigits" yyyyMMddHHmmss, as order numbers start), "$today" today's date (yyyy-MM-dd) where the request
 * has no field today ("$thismonth" this month, yyyy-MM, "$thisyear" this year, yyyy, and "$thismonthnumber" this month's
 * number, 1 to 12, likewise; all are params of the keep lines too),
 * and "$name" the value of the request's field name (query, form or
 * JSON field, also of an object, or list of objects, that a top-level field holds, as such or as a string
 * (lenient JSON), where no top-level field has the name, or of the objects of a body that is a list;
 * name[] values joined with commas, and so are the fields f of a form's list of objects name[0][f], name[1][f];
 * request headers too, named header_ and their name in lower case with _ for -, as header_x_token for X-Token),
 * so saving routes answer with what was
 * sent. A route ending in a value that has no file of its own is answered by the file {name}.json (or
 * .env.json) beside it, the value being the request's field name (api/diagnosis/data/{id}.json answers
 * api/diagnosis/data/41 with id 41). Any other route gets the base's error envelope; every answer is HTTP 200
 * but that of the path forget, which does what forget() does (for a test that holds no handle on this server).
 * <p>
 * What the app saves is kept for the run in named collections of items (JSON objects). A data file
 * declares how its route uses them in lines {@code // keep: {...}}, one operation a line, done in
 * order ($name and $host are filled in them too; a placeholder the request lacks is left out, or kept empty within a text, object or list):
 * <ul>
 * <li>{@code {"save": "cart", "key": "id", "item": {"id": "$id", "total": "$total"}, "add": ["total"]}}
 * adds the item to the collection, or merges it into the item with the same key (summing the fields
 * named in add); an item without a key gets a new one ({@code "toggle": true} removes the kept item with
 * the same key instead); with {@code "filter": {"openid": "openid"}} (as in list) only an item that matches it has the
 * same key, so that each member keeps an item of their own under one key. The operations that follow and the file's answer
 * read the saved item's fields as $name and as params. {@code "from": {"of": "goods", "key": "id", "param": "id"}}
 * starts the item as a copy of the item of another collection that matches as in update (with
 * {@code "each": true}, one item is saved per match, with {@code "each": "goods"} one per element of the
 * list at that path of each match); the copy's fields fill the item's placeholders that
 * the request left. {@code "with": [...]} does detail, list and count operations on the item before it is
 * kept, their paths within the item, their params the item's fields over the request's.
 * {@code "split": {"images": {"img": "$host/img/*"}}} turns the item's field of comma-joined values into a
 * list of the given element, one a value, * standing for the value; {@code "concat": {"pictures": ["videos", "pictures"]}}
 * then sets a field to the elements of the lists at the given fields, one list after another. {@code "json": ["img"]} names item fields that
 * take the JSON (a list or object) that the request's field of that name carries, when it carries one;
 * {@code "years": {"age": ["identityNumber", 6]}} sets field age to the whole years from the date written
 * yyyyMMdd at that character of the item's field identityNumber to today, when it holds one.</li>
 * <li>{@code {"update": "cart", "key": "id", "param": "id", "set": {"selected": "$select"}}} merges set
 * into the items whose key is one of the comma-joined values of the request's param;
 * {@code {"remove": ...}} drops them. {@code "all": "all"} names a param value that matches every item.</li>
 * <li>{@code {"detail": "goods", "key": "id", "param": "id", "at": "info"}} merges the item whose key
 * equals the param over the object at path at of the answer (default: the answer itself);
 * {@code "take": "address"} puts the value at that path of the item (if it has one) at path at instead;
 * {@code "take": ["address.city", "address.area"]} puts the values at those paths written one after another.</li>
 * <li>{@code {"list": "goods", "at": "list", "filter": {"cate": "ccate"}, "keyword": {"keywords": ["title"]},
 * "where": {"selected": "1"}, "page": "page"}} puts the matching items at path at: filter maps a request
 * param to a field (or fields, one of which) that must equal it, keyword a param to fields one of which must
 * contain it (an absent or empty param, or the all value, does not filter), where a field to a fixed value;
 * past page 1 the list is empty. {@code "range": {"created_at": ["time", "timeend"]}} keeps the items whose
 * field, cut to the length of a bound, is neither before the first param nor after the second (an absent
 * or empty param does not bound), as a period of days or months. {@code "most": {"enough": "goodsprice"}} keeps the
 * items whose field is a number no more than the param's (an absent or empty param does not bound).
 * A field path may hold * for each element of a list ({@code "goods.*.title"}) in filter and keyword.
 * {@code "sort": ["order", "by"]} orders the list
 * by the item field that param order names (as numbers where both are), descending when param by is desc;
 * {@code "sort": ["type", "asc", {"4": "salePrice"}]} names the field each value of param type stands for.
 * {@code "empty": {"merch_list": []}} sets values at paths when no item matches; {@code "append": true} adds the
 * items to the list already at path at instead of replacing it. {@code "join": "name"} puts the
 * values of the matching items' field name, joined with commas, in place of the items. {@code "with": [...]} does
 * detail, list and count operations on each listed item, as a save's with does.</li>
 * <li>{@code {"count": "cart", "at": "total", "sum": "total", "times": "marketprice", "where": {...}}} puts
 * at path at (or each path of a list) the number of matching items, or the sum of field sum (times field
 * times, as money, or with {@code "scale": 0} in whole numbers); a number, such as a filled $param (or -$param), may
 * stand for a field. {@code "plus": true} adds it to the number already at the path, as a total over items of several
 * collections. {@code "none": true} puts
 * true when no item matches, else false (with plus, and the boolean already at the path). {@code "mean": true} puts the sum
 * divided by the number of matching items instead, to scale places (2 unless given), and {@code "percent": {"score": ">3"}}
 * the share of the matching items whose fields hold as the params of an if do, as a whole percentage followed by % (with
 * {@code "plain": true} without it);
 * neither puts anything when no item matches.</li>
 * <li>{@code {"refuse": "积分不足"}} answers with the base's error envelope and that message instead; the lines after it
 * are not done (with a condition, as below, it refuses what the kept items don't allow); {@code "code": 2} puts that code
 * in the envelope. {@code "none": "cart", "where": {"selected": "1"}} refuses only when no item of the collection matches
 * (param, filter, keyword and where as in list).</li>
 * </ul>
 * {@code "if": "id"} does the operation only when the request carries a non-empty param id,
 * {@code "unless": "id"} only when it does not; {@code "if": {"type": "1"}} only when param type is 1, and
 * {@code "if": {"left": "<0"}} ({@code ">"} alike) only when param left is a number below 0.
 * Every operation may name {@code "seed": "route#path"}: the items at that path of the data file of
 * route (this file when route is empty) that the collection starts with when first used. A path is
 * field names and list indexes joined by dots (* for each element of a list, where a value is put); the empty
 * path is the whole answer; a value put under an object the answer lacks is left out.
 */
public final class BackendStub {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\$([A-Za-z_][A-Za-z0-9_]*)");
    private static final String KEEP = "// keep:";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;
    /** The collections kept for the run, by name. */
    private final Map<String, List<JsonObject>> kept = new HashMap<>();
    private int nextId = 1000;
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

    /** Forgets what the run saved, so that the collections start again from their seeds. */
    public synchronized void forget() {
        kept.clear();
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
        if (path.equals("forget")) { // forget(), for a caller that holds no handle on this server
            forget();
            ex.sendResponseHeaders(204, -1);
            ex.close();
            return;
        }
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
                ex.getRequestHeaders().forEach((name, v) -> params.put("header_" + name.toLowerCase().replace('-', '_'), v.get(0)));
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
     * kept file, beside the query's and form's fields. A kept file is served back under img/ and brokerimg/; no frame can be
     * cut from a video here (no decoder is served), so Qiniu's frame request for one (the query vframe/...) gets a
     * placeholder picture instead. False for other requests.
     */
    private boolean storage(HttpExchange ex, String base, String rest) throws IOException {
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] reply = (base.equals("img") || base.equals("brokerimg")) ? stored.get(rest) : null;
        if (reply != null && String.valueOf(ex.getRequestURI().getRawQuery()).startsWith("vframe")) reply = png(rest);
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

    private synchronized String answer(String base, String route, Map<String, String> params, String host) throws IOException {
        Path whole = file(base, route, ".env.json");
        Path data = file(base, route, ".json");
        String[] byValue = whole == null && data == null && route.contains("/") && Files.isDirectory(dataDir.resolve(base).resolve(route).getParent())
                ? dataDir.resolve(base).resolve(route).getParent().toFile().list((dir, n) -> n.matches("\\{\\w+}(\\.env)?\\.json")) : new String[0];
        if (byValue.length > 0) {
            String name = byValue[0].substring(1, byValue[0].indexOf('}'));
            params.put(name, route.substring(route.lastIndexOf('/') + 1));
            route = route.substring(0, route.lastIndexOf('/') + 1) + "{" + name + "}";
            whole = file(base, route, ".env.json");
            data = file(base, route, ".json");
        }
        if (whole == null && data == null) {
            System.err.println("backend stand-in: no data for " + base + "/" + route);
            return GSON.toJson(envelope(base, false, "no such route"));
        }
        String text = Files.readString(whole != null ? whole : data);
        List<JsonObject> ops = new ArrayList<>();
        Map<String, String> values = new LinkedHashMap<>(params);
        values.putIfAbsent("today", LocalDate.now().toString());
        values.putIfAbsent("thismonth", LocalDate.now().toString().substring(0, 7));
        values.putIfAbsent("thisyear", String.valueOf(LocalDate.now().getYear()));
        values.putIfAbsent("thismonthnumber", String.valueOf(LocalDate.now().getMonthValue()));
        for (String line : text.split("\n")) {
            if (!line.startsWith(KEEP)) continue;
            JsonObject op = JsonParser.parseString(fill(line.substring(KEEP.length()), values, host)).getAsJsonObject();
            if (op.has("if") && !holds(op.get("if"), values) || op.has("unless") && holds(op.get("unless"), values)) continue;
            if (op.has("refuse") && (!op.has("none") || select(collection(base, route, host, op, "none"), op, values).isEmpty())) {
                JsonObject refused = envelope(base, false, op.get("refuse").getAsString());
                if (op.has("code")) refused.add("code", op.get("code"));
                return GSON.toJson(refused);
            }
            change(base, route, host, op, values);
            ops.add(op);
        }
        JsonElement json = JsonParser.parseString(fill(text, values, host));
        for (JsonObject op : ops) json = read(base, route, host, op, values, json);
        if (whole != null) return GSON.toJson(json);
        JsonObject envelope = envelope(base, true, "ok");
        envelope.add("data", json);
        return GSON.toJson(envelope);
    }

    private Path file(String base, String route, String suffix) {
        Path file = dataDir.resolve(base).resolve(route + suffix);
        return Files.isRegularFile(file) ? file : null;
    }

    /** Whether the request carries the param non-empty, or each param of an object with its value. */
    private static boolean holds(JsonElement condition, Map<String, String> params) {
        if (condition.isJsonPrimitive()) return !params.getOrDefault(condition.getAsString(), "").isEmpty();
        for (Map.Entry<String, JsonElement> e : condition.getAsJsonObject().entrySet()) {
            String want = e.getValue().getAsString();
            if (want.matches("[<>]-?[0-9.]+")) {
                int order = number(new JsonObject(), params.getOrDefault(e.getKey(), "")).compareTo(new BigDecimal(want.substring(1)));
                if (want.startsWith("<") ? order >= 0 : order <= 0) return false;
            } else if (!want.equals(params.get(e.getKey()))) return false;
        }
        return true;
    }

    /** Does a save, update or remove operation; a save hands the saved item's fields to what follows. */
    private void change(String base, String route, String host, JsonObject op, Map<String, String> params) throws IOException {
        if (op.has("save")) {
            JsonObject from = op.getAsJsonObject("from");
            List<JsonObject> sources = from == null ? Collections.singletonList(null) : select(collection(base, route, host, from, "of"), from, params);
            if (from != null && !from.has("each")) sources = sources.isEmpty() ? Collections.singletonList(null) : sources.subList(0, 1);
            if (from != null && from.has("each") && from.getAsJsonPrimitive("each").isString()) {
                List<JsonObject> parts = new ArrayList<>();
                for (JsonObject match : sources) for (JsonElement e : path(match, from.get("each").getAsString()).getAsJsonArray()) parts.add(e.getAsJsonObject());
                sources = parts;
            }
            for (JsonObject source : sources) save(base, route, host, op, params, source);
        } else if (op.has("update")) {
            for (JsonObject item : select(collection(base, route, host, op, "update"), op, params)) merge(item, op.getAsJsonObject("set"));
        } else if (op.has("remove")) {
            List<JsonObject> items = collection(base, route, host, op, "remove");
            items.removeAll(select(items, op, params));
        }
    }

    /** Saves the op's item, started as a copy of source (if any) whose fields fill its placeholders left. */
    private void save(String base, String route, String host, JsonObject op, Map<String, String> params,
                      JsonObject source) throws IOException {
        List<JsonObject> items = collection(base, route, host, op, "save");
        String key = op.get("key").getAsString();
        JsonObject item = op.getAsJsonObject("item").deepCopy();
        if (source != null) {
            for (Map.Entry<String, JsonElement> e : item.entrySet()) {
                String name = unfilled(e.getValue()) ? e.getValue().getAsString().substring(1) : "";
                if (source.has(name)) e.setValue(source.get(name).deepCopy());
            }
            merge(source = source.deepCopy(), item);
            item = source;
        }
        for (Map.Entry<String, JsonElement> e : entries(op, "split")) {
            JsonArray list = new JsonArray();
            for (String part : field(item, e.getKey()).split(",")) {
                String quoted = GSON.toJson(part);
                if (!part.isEmpty() && !unfilled(new JsonPrimitive(part))) {
                    list.add(JsonParser.parseString(GSON.toJson(e.getValue()).replace("*", quoted.substring(1, quoted.length() - 1))));
                }
            }
            item.add(e.getKey(), list);
        }
        for (Map.Entry<String, JsonElement> e : entries(op, "concat")) {
            JsonArray list = new JsonArray();
            for (JsonElement f : e.getValue().getAsJsonArray()) if (path(item, f.getAsString()).isJsonArray()) list.addAll(path(item, f.getAsString()).getAsJsonArray());
            item.add(e.getKey(), list);
        }
        for (JsonElement f : op.has("json") ? op.getAsJsonArray("json") : new JsonArray()) {
            String sent = params.getOrDefault(f.getAsString(), "").trim();
            if (sent.startsWith("[") || sent.startsWith("{")) item.add(f.getAsString(), JsonParser.parseString(sent));
        }
        for (Map.Entry<String, JsonElement> e : entries(op, "years")) {
            String date = field(item, e.getValue().getAsJsonArray().get(0).getAsString());
            int at = e.getValue().getAsJsonArray().get(1).getAsInt();
            if (date.length() >= at + 8 && date.substring(at, at + 8).matches("\\d{8}")) {
                LocalDate born = LocalDate.parse(date.substring(at, at + 8), DateTimeFormatter.BASIC_ISO_DATE);
                item.addProperty(e.getKey(), String.valueOf(Period.between(born, LocalDate.now()).getYears()));
            }
        }
        Map<String, String> own = new HashMap<>(params);
        item.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) own.put(e.getKey(), e.getValue().getAsString()); });
        for (JsonElement with : op.has("with") ? op.getAsJsonArray("with") : new JsonArray()) {
            item = read(base, route, host, with.getAsJsonObject(), own, item).getAsJsonObject();
        }
        String id = field(item, key);
        if (id.isEmpty() || PLACEHOLDER.matcher(id).matches()) item.addProperty(key, id = String.valueOf(nextId++));
        JsonObject old = null;
        for (JsonObject each : select(items, op, params)) if (field(each, key).equals(id)) old = each;
        if (old != null && op.has("toggle")) {
            items.remove(old);
            return;
        }
        if (old == null) {
            for (Map.Entry<String, JsonElement> e : item.entrySet()) e.setValue(emptied(e.getValue()));
            items.add(old = item);
        } else {
            if (op.has("add")) {
                for (JsonElement f : op.getAsJsonArray("add")) {
                    String name = f.getAsString();
                    if (!unfilled(item.get(name))) item.addProperty(name, String.valueOf(number(old, name).add(number(item, name))));
                }
            }
            merge(old, item);
        }
        for (Map.Entry<String, JsonElement> e : old.entrySet()) {
            if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
        }
    }

    /** Does a detail, list or count operation on the answer json; returns the answer. */
    private JsonElement read(String base, String route, String host, JsonObject op, Map<String, String> params,
                             JsonElement json) throws IOException {
        String at = op.has("at") && !op.get("at").isJsonArray() ? op.get("at").getAsString() : "";
        if (op.has("detail")) {
            List<JsonObject> found = select(collection(base, route, host, op, "detail"), op, params);
            if (found.isEmpty()) return json;
            JsonElement part = op.has("take") && !op.get("take").isJsonArray() ? path(found.get(0), op.get("take").getAsString()) : null;
            if (op.has("take") && op.get("take").isJsonArray()) {
                StringBuilder joined = new StringBuilder();
                for (JsonElement each : op.getAsJsonArray("take")) joined.append(field(found.get(0), each.getAsString()));
                part = new JsonPrimitive(joined.toString());
            }
            if (part != null) return part.isJsonNull() ? json : put(json, at, part.deepCopy());
            merge(path(json, at).getAsJsonObject(), found.get(0).deepCopy());
        } else if (op.has("list")) {
            JsonArray list = new JsonArray();
            String page = op.has("page") ? params.get(op.get("page").getAsString()) : null;
            if (page == null || page.isEmpty() || Integer.parseInt(page) <= 1) {
                List<JsonObject> found = select(collection(base, route, host, op, "list"), op, params);
                String sent = op.has("sort") ? params.getOrDefault(op.getAsJsonArray("sort").get(0).getAsString(), "") : "";
                JsonElement named = op.has("sort") && op.getAsJsonArray("sort").size() > 2 ? op.getAsJsonArray("sort").get(2).getAsJsonObject().get(sent) : null;
                String by = named != null ? named.getAsString() : sent;
                if (!by.isEmpty()) {
                    found.sort((a, b) -> order(field(a, by), field(b, by)));
                    if ("desc".equals(params.get(op.getAsJsonArray("sort").get(1).getAsString()))) Collections.reverse(found);
                }
                for (JsonObject item : found) {
                    JsonObject copy = item.deepCopy();
                    Map<String, String> own = new HashMap<>(params);
                    copy.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) own.put(e.getKey(), e.getValue().getAsString()); });
                    for (JsonElement with : op.has("with") ? op.getAsJsonArray("with") : new JsonArray()) {
                        copy = read(base, route, host, with.getAsJsonObject(), own, copy).getAsJsonObject();
                    }
                    list.add(copy);
                }
            }
            if (op.has("join")) {
                List<String> values = new ArrayList<>();
                for (JsonElement e : list) values.add(field(e.getAsJsonObject(), op.get("join").getAsString()));
                return put(json, at, new JsonPrimitive(String.join(",", values)));
            }
            JsonElement was = path(json, at);
            if (op.has("append") && was.isJsonArray()) {
                was.getAsJsonArray().addAll(list);
                return json;
            }
            json = put(json, at, list);
            for (Map.Entry<String, JsonElement> e : list.isEmpty() ? entries(op, "empty") : Set.<Map.Entry<String, JsonElement>>of()) {
                json = put(json, e.getKey(), e.getValue());
            }
            return json;
        } else if (op.has("count")) {
            BigDecimal total = BigDecimal.ZERO;
            List<JsonObject> found = select(collection(base, route, host, op, "count"), op, params);
            for (JsonObject item : found) {
                Map<String, String> fields = new HashMap<>();
                item.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) fields.put(e.getKey(), e.getValue().getAsString()); });
                BigDecimal n = op.has("percent") ? BigDecimal.valueOf(holds(op.get("percent"), fields) ? 100 : 0)
                        : op.has("sum") ? number(item, op.get("sum").getAsString()) : BigDecimal.ONE;
                total = total.add(op.has("times") ? n.multiply(number(item, op.get("times").getAsString())) : n);
            }
            if (op.has("mean") || op.has("percent")) {
                if (found.isEmpty()) return json;
                total = total.divide(BigDecimal.valueOf(found.size()), op.has("scale") ? op.get("scale").getAsInt() : op.has("percent") ? 0 : 2, RoundingMode.HALF_UP);
            }
            for (JsonElement path : op.has("at") && op.get("at").isJsonArray() ? op.getAsJsonArray("at") : List.of(new JsonPrimitive(at))) {
                JsonElement was = path(json, path.getAsString());
                if (op.has("none")) {
                    boolean before = !op.has("plus") || !was.isJsonPrimitive() || !was.getAsJsonPrimitive().isBoolean() || was.getAsBoolean();
                    json = put(json, path.getAsString(), new JsonPrimitive(before && found.isEmpty()));
                    continue;
                }
                BigDecimal sum = op.has("plus") && was.isJsonPrimitive() ? total.add(new BigDecimal(was.getAsString())) : total;
                json = put(json, path.getAsString(), new JsonPrimitive((op.has("times")
                        ? sum.setScale(op.has("scale") ? op.get("scale").getAsInt() : 2, RoundingMode.HALF_UP).toPlainString() : sum.stripTrailingZeros().toPlainString())
                        + (op.has("percent") && !op.has("plain") ? "%" : "")));
            }
        }
        return json;
    }

    /** The named collection, started from the operation's seed on first use. */
    private List<JsonObject> collection(String base, String route, String host, JsonObject op, String kind) throws IOException {
        String name = op.get(kind).getAsString();
        List<JsonObject> items = kept.get(name);
        if (items != null) return items;
        kept.put(name, items = new ArrayList<>());
        if (op.has("seed")) {
            String[] seed = op.get("seed").getAsString().split("#", 2);
            String from = seed[0].isEmpty() ? route : seed[0];
            Path file = file(base, from, ".json");
            if (file == null) file = file(base, from, ".env.json");
            JsonElement start = path(JsonParser.parseString(fill(Files.readString(file), Collections.emptyMap(), host)),
                    seed.length > 1 ? seed[1] : "");
            for (JsonElement e : start.getAsJsonArray()) items.add(e.getAsJsonObject());
        }
        return items;
    }

    /** The items that the operation's param (key values), filter, keyword and where match. */
    private static List<JsonObject> select(List<JsonObject> items, JsonObject op, Map<String, String> params) {
        String all = op.has("all") ? op.get("all").getAsString() : null;
        String keys = op.has("param") ? params.getOrDefault(op.get("param").getAsString(), "") : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            boolean match = keys == null || keys.equals(all)
                    || Arrays.asList(keys.split(",")).contains(field(item, op.get("key").getAsString()));
            for (Map.Entry<String, JsonElement> e : entries(op, "filter")) {
                String want = params.get(e.getKey());
                if (want != null && !want.isEmpty() && !want.equals(all)) match &= any(item, e.getValue(), want::equals);
            }
            for (Map.Entry<String, JsonElement> e : entries(op, "keyword")) {
                String word = params.get(e.getKey());
                if (word != null && !word.isEmpty()) match &= any(item, e.getValue(), value -> value.contains(word));
            }
            for (Map.Entry<String, JsonElement> e : entries(op, "where")) match &= e.getValue().getAsString().equals(field(item, e.getKey()));
            for (Map.Entry<String, JsonElement> e : entries(op, "most")) {
                String bound = params.getOrDefault(e.getValue().getAsString(), "");
                match &= bound.isEmpty() || number(item, e.getKey()).compareTo(number(item, bound)) <= 0;
            }
            for (Map.Entry<String, JsonElement> e : entries(op, "range")) {
                String value = field(item, e.getKey());
                for (int i = 0; i < 2; i++) {
                    String bound = params.getOrDefault(e.getValue().getAsJsonArray().get(i).getAsString(), "");
                    int order = value.substring(0, Math.min(value.length(), bound.length())).compareTo(bound);
                    match &= bound.isEmpty() || (i == 0 ? order >= 0 : order <= 0);
                }
            }
            if (match) found.add(item);
        }
        return found;
    }

    /** Compares two field values as numbers where both are numbers, else as text. */
    private static int order(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** Whether the test holds for one of the fields (a name or a list of names) of the item. */
    private static boolean any(JsonObject item, JsonElement fields, Predicate<String> test) {
        for (JsonElement f : fields.isJsonArray() ? fields.getAsJsonArray() : List.of(fields)) {
            String[] at = f.getAsString().split("\\*", 2);
            JsonElement list = at.length > 1 ? path(item, at[0].replaceAll("\\.$", "")) : null;
            for (int i = 0; list != null && list.isJsonArray() && i < list.getAsJsonArray().size(); i++) {
                if (any(item, new JsonPrimitive(at[0] + i + at[1]), test)) return true;
            }
            if (at.length == 1 && test.test(field(item, f.getAsString()))) return true;
        }
        return false;
    }

    private static Set<Map.Entry<String, JsonElement>> entries(JsonObject op, String name) {
        return op.has(name) ? op.getAsJsonObject(name).entrySet() : Collections.emptySet();
    }

    /** Copies the fields of from into to, but for placeholders the request did not fill. */
    private static void merge(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!unfilled(e.getValue())) to.add(e.getKey(), emptied(e.getValue()));
        }
    }

    /** The value with each placeholder that the request did not fill left empty, within texts, objects and lists too. */
    private static JsonElement emptied(JsonElement value) {
        if (value.isJsonObject()) value.getAsJsonObject().entrySet().forEach(e -> e.setValue(emptied(e.getValue())));
        for (int i = 0; value.isJsonArray() && i < value.getAsJsonArray().size(); i++) value.getAsJsonArray().set(i, emptied(value.getAsJsonArray().get(i)));
        return value.isJsonPrimitive() && PLACEHOLDER.matcher(value.getAsString()).find()
                ? new JsonPrimitive(PLACEHOLDER.matcher(value.getAsString()).replaceAll("")) : value;
    }

    private static boolean unfilled(JsonElement value) {
        return value != null && value.isJsonPrimitive() && PLACEHOLDER.matcher(value.getAsString()).matches();
    }

    /** The element at a dotted path of field names and list indexes; JsonNull where there is none. */
    private static JsonElement path(JsonElement json, String path) {
        for (String step : path.isEmpty() ? new String[0] : path.split("\\.")) {
            if (json.isJsonArray()) json = json.getAsJsonArray().get(Integer.parseInt(step));
            else if (json.isJsonObject() && json.getAsJsonObject().has(step)) json = json.getAsJsonObject().get(step);
            else return JsonNull.INSTANCE;
        }
        return json;
    }

    /**
     * Sets the value at the path (the empty path replaces the whole answer); returns the answer. A path
     * under an object the answer lacks (as tuangou of a goods without group buying) is left out.
     */
    private static JsonElement put(JsonElement json, String path, JsonElement value) {
        if (path.isEmpty()) return value;
        int each = path.indexOf(".*.");
        if (path.startsWith("*.") || each >= 0) {
            JsonElement list = path.startsWith("*.") ? json : path(json, path.substring(0, each));
            String rest = path.substring(path.startsWith("*.") ? 2 : each + 3);
            for (JsonElement e : list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) put(e, rest, value.deepCopy());
            return json;
        }
        int dot = path.lastIndexOf('.');
        JsonElement parent = path(json, dot < 0 ? "" : path.substring(0, dot));
        String last = path.substring(dot + 1);
        if (parent.isJsonNull()) return json;
        if (parent.isJsonArray()) parent.getAsJsonArray().set(Integer.parseInt(last), value);
        else parent.getAsJsonObject().add(last, value);
        return json;
    }

    private static String field(JsonObject item, String path) {
        JsonElement value = path(item, path);
        return value.isJsonPrimitive() ? value.getAsString() : "";
    }

    /** The number in the item's field, or the number written in place of the field's name. */
    private static BigDecimal number(JsonObject item, String path) {
        try {
            return new BigDecimal(path.matches("-?[0-9.]+") ? path : field(item, path));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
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
            String value = name.equals("host") ? host : name.equals("nowtime")
                    ? LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) : params.get(name);
            if (name.matches("now(_\\d+)?")) value = String.valueOf(System.currentTimeMillis() / 1000 + Long.parseLong(("0" + name.substring(3)).replace("_", "")));
            if (name.equals("nowms")) value = String.valueOf(System.currentTimeMillis());
            if (name.equals("nowdigits")) value = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            String quoted = value == null ? null : GSON.toJson(value);
            m.appendReplacement(out, Matcher.quoteReplacement(
                    quoted == null ? m.group() : quoted.substring(1, quoted.length() - 1)));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * k=v&k=v, with PHP list keys (k[]=a&k[]=b) joined as k=a,b; the fields of a PHP list of objects
     * (k[0][f]=a&k[1][f]=b) give f=a,b too, where no top-level field has the name.
     */
    private static void addForm(Map<String, String> params, String form) {
        if (form == null) return;
        Map<String, String> fields = new LinkedHashMap<>();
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
            String field = key.replaceFirst("^\\w+\\[\\d+]\\[(\\w+)]$", "$1");
            if (!field.equals(key)) fields.merge(field, value, (a, b) -> a + "," + b);
        }
        fields.forEach(params::putIfAbsent);
    }

    private static void addJson(Map<String, String> params, String body) {
        JsonElement json = body.isEmpty() ? null : JsonParser.parseString(body);
        if (json != null && json.isJsonArray()) {
            for (JsonElement o : json.getAsJsonArray()) addJson(params, o.toString());
        }
        if (json == null || !json.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            String inner = params.get(e.getKey()).trim();
            if (!inner.startsWith("{") && !inner.startsWith("[{")) continue;
            JsonElement nested = JsonParser.parseString(inner);
            Map<String, String> fields = new LinkedHashMap<>();
            for (JsonElement o : nested.isJsonArray() ? nested.getAsJsonArray() : List.of(nested)) addJson(fields, o.toString());
            fields.forEach(params::putIfAbsent);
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
