// Part of the stand-in back end (see StandInServer): one request as the routes read it (path variables, query and
// form values, the JSON body, the bearer token), and the small JSON builders the routes answer with.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Call {

    final String method;
    final String path;
    private final boolean root;
    private final List<String> segments = new ArrayList<>();
    private final Map<String, String> vars = new HashMap<>();
    private final Map<String, String> params = new HashMap<>();
    private final String bearer;
    private final String text;

    Call(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        // an empty id between two slashes stays a segment (carts//entries), the trailing slash goes (carts/)
        segments.addAll(Arrays.asList(path.split("/")));
        if (!segments.isEmpty() && segments.get(0).isEmpty()) segments.remove(0);
        // occ/v2/{site}/...: the site differs between the app's interfaces, any is taken
        root = !(segments.size() >= 3 && segments.get(0).equals("occ") && segments.get(1).equals("v2"));
        if (!root) segments.subList(0, 3).clear();
        parse(exchange.getRequestURI().getRawQuery());
        text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(text);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        bearer = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
    }

    private void parse(String query) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(key, value);
        }
    }

    boolean matches(String[] parts) {
        boolean rootPattern = parts.length > 0 && parts[0].isEmpty();
        List<String> pattern = Arrays.asList(parts).subList(rootPattern ? 1 : 0, parts.length);
        if (rootPattern != root || pattern.size() != segments.size()) return false;
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < pattern.size(); i++) {
            String p = pattern.get(i);
            if (p.startsWith("{")) found.put(p.substring(1, p.length() - 1), segments.get(i));
            else if (!p.equals(segments.get(i))) return false;
        }
        vars.clear();
        vars.putAll(found);
        return true;
    }

    String var(String name) {
        return vars.get(name);
    }

    /** A query or form value, or null when absent or blank. */
    String q(String name) {
        String v = params.get(name);
        return v == null || v.isBlank() ? null : v;
    }

    String q(String name, String fallback) {
        String v = q(name);
        return v == null ? fallback : v;
    }

    int qInt(String name, int fallback) {
        try {
            return Integer.parseInt(q(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            throw ApiError.validation(name, "Geçersiz değer: " + name);
        }
    }

    Double qDouble(String name) {
        try {
            return q(name) == null ? null : Double.valueOf(q(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    String token() {
        return bearer;
    }

    /** The JSON body (an empty object when there is none). */
    JsonElement json() {
        if (text.isBlank()) return new JsonObject();
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new ApiError(400, "BadRequestError", null, null, "Geçersiz istek gövdesi");
        }
    }

    JsonObject body() {
        JsonElement json = json();
        if (!json.isJsonObject()) throw new ApiError(400, "BadRequestError", null, null, "Geçersiz istek gövdesi");
        return json.getAsJsonObject();
    }

    // ---- JSON helpers

    /** An object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(json(item));
        return a;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) return arr(c);
        throw new IllegalArgumentException(v.getClass().getName());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static double num(JsonObject o, String key, double fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsDouble();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) if (item.isJsonObject()) out.add(item.getAsJsonObject());
        return out;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) out.add(item.getAsString());
        return out;
    }

    /** A copy of a seed object without the server's own keys (those starting with '_'). */
    static JsonObject wire(JsonObject seed) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        }
        return o;
    }
}
