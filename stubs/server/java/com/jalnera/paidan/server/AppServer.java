package com.jalnera.paidan.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Stand-in for the app's server, which can't be had: a small in-memory replacement on com.sun.net.httpserver, seeded
 * from seed.json. Form parameters in, {"success","message","data","count"} out. The login token travels in
 * x-auth-token both ways; a route that needs a member answers HTTP 203 when the token is missing or unknown.
 * Each route group adds its endpoints in its own file through {@link #route} and {@link #memberRoute}.
 */
public class AppServer {

    /** One request: its form and query parameters, and the member of its token (null on open routes). */
    public static class Call {
        public final Map<String, String> params;
        public final JsonObject member;

        Call(Map<String, String> params, JsonObject member) {
            this.params = params;
            this.member = member;
        }

        public String get(String key) {
            return params.get(key);
        }

        public int getInt(String key, int fallback) {
            String v = params.get(key);
            return v == null || v.isEmpty() || "null".equals(v) ? fallback : (int) Double.parseDouble(v);
        }

        public int memberId() {
            return member.get("id").getAsInt();
        }
    }

    /** A refusal: answered as success false with this message. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    /** A page of a list: data is the page, count the size of the whole list. */
    public static class Page {
        final List<JsonObject> data;
        final int count;

        Page(List<JsonObject> data, int count) {
            this.data = data;
            this.count = count;
        }
    }

    public interface Route {
        Object handle(Call call);
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> needsMember = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Collections by name ("member", "orders", ...), each a list of JSON records with an int "id". */
    public final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    /** SMS codes sent, newest last: phone and code, for tests and the log. */
    public final List<String[]> smsOutbox = new ArrayList<>();
    private HttpServer http;

    public AppServer() {
        reset();
        new MemberRoutes(this);
        new OrderRoutes(this);
        new MessageRoutes(this);
        new ReleaseRoutes(this);
        new PayRoutes(this);
        new WorkerRoutes(this);
        new FindRoutes(this);
        new ProfileRoutes(this);
        new MoneyRoutes(this);
    }

    /** Drops every change and reloads the seed data. */
    public synchronized void reset() {
        db.clear();
        tokens.clear();
        smsOutbox.clear();
        for (String name : SEEDS) {
            java.io.InputStream in = AppServer.class.getResourceAsStream("/" + name);
            if (in == null) continue;
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) table(e.getKey()).add(item.getAsJsonObject());
            }
        }
    }

    /** Seed files, one per route group, each a map of collection name to records. */
    static final String[] SEEDS = {"seed.json", "seed-release.json", "seed-pay.json", "seed-worker.json",
            "seed-order.json", "seed-message.json", "seed-find.json", "seed-profile.json", "seed-money.json"};

    public AppServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address to give the app's `api.server` setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String path, Route route) {
        if (routes.containsKey(path)) throw new IllegalStateException("two routes for " + path);
        routes.put(path, route);
        needsMember.put(path, false);
    }

    public void memberRoute(String path, Route route) {
        route(path, route);
        needsMember.put(path, true);
    }

    public String login(JsonObject member) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, member.get("id").getAsInt());
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    public List<JsonObject> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject find(String table, Predicate<JsonObject> match) {
        for (JsonObject o : table(table)) if (match.test(o)) return o;
        return null;
    }

    public List<JsonObject> filter(String table, Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (match.test(o)) out.add(o);
        return out;
    }

    public JsonObject byId(String table, int id) {
        return find(table, o -> o.get("id").getAsInt() == id);
    }

    /** Stores a new record with the next free id. */
    public JsonObject insert(String table, JsonObject record) {
        int id = 0;
        for (JsonObject o : table(table)) id = Math.max(id, o.get("id").getAsInt());
        record.addProperty("id", id + 1);
        table(table).add(record);
        return record;
    }

    /** The page the call asks for ("page" from 1, "limit" 10 unless given). */
    public static Page page(List<JsonObject> all, Call call) {
        int limit = call.getInt("limit", 10), page = call.getInt("page", 1);
        int from = Math.min(all.size(), (page - 1) * limit);
        return new Page(new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit))), all.size());
    }

    public static JsonArray array(String json) {
        return json == null || json.isEmpty() || "null".equals(json) ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String path = ex.getRequestURI().getPath();
        String token = ex.getRequestHeaders().getFirst("x-auth-token");
        Integer memberId = token == null ? null : tokens.get(token);
        JsonObject member = memberId == null ? null : byId("member", memberId);
        Route route = routes.get(path);
        if (route == null) {
            send(ex, 404, "text/plain", "no route " + path, null);
            return;
        }
        if (needsMember.get(path) && member == null) {
            send(ex, 203, "application/json", "{}", null);
            return;
        }
        JsonObject answer = new JsonObject();
        String back = member == null ? null : token;
        try {
            Object data = route.handle(new Call(params, member));
            if (data instanceof String && path.endsWith("/detail")) {
                send(ex, 200, "text/html; charset=utf-8", (String) data, back);
                return;
            }
            answer.addProperty("success", true);
            answer.addProperty("message", "操作成功");
            if (data instanceof Page) {
                answer.add("data", GSON.toJsonTree(((Page) data).data));
                answer.addProperty("count", ((Page) data).count);
            } else if (data instanceof Login) {
                back = ((Login) data).token;
                answer.add("data", ((Login) data).member);
            } else {
                answer.add("data", GSON.toJsonTree(data));
            }
        } catch (Refusal r) {
            answer.addProperty("success", false);
            answer.addProperty("message", r.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer), back);
    }

    /** A route's answer that logs a member in: the token goes back in x-auth-token. */
    public static class Login {
        final String token;
        final JsonObject member;

        public Login(String token, JsonObject member) {
            this.token = token;
            this.member = member;
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body, String token) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        if (token != null) ex.getResponseHeaders().set("x-auth-token", token);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
