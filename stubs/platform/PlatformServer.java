/*
 * Stand-in for the company's platform, which cannot be had here: one HTTP server on a loopback port
 * that plays both the project directory (/pro/api/...) and the project's Actionsoft portal
 * (POST /portal/r/jd, by cmd, and by aslp for cmd=API_CALL_ASLP). Its store is seeded from
 * platform-data.json; calls that change something change the store, so the next read shows it.
 * The directory names this server itself as the portal of every private project. The files of the
 * store ("files": path -> base64 content) are served as they are.
 */
package platform;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;

public class PlatformServer {
    private static final String ASLP_PREFIX = "aslp://com.actionsoft.apps.sylafen/";

    private final HttpServer server;
    /** The store: the seed data, changed by the calls. */
    public final JsonObject store;
    /** sid -> the logged-in user. */
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** Directory calls by path, portal calls by cmd, ASLP calls by name; each gets the request's parameters. */
    private final Map<String, BiFunction<PlatformServer, Map<String, String>, Object>> directory = new HashMap<>();
    private final Map<String, BiFunction<PlatformServer, Map<String, String>, Object>> cmds = new HashMap<>();
    private final Map<String, BiFunction<PlatformServer, JsonObject, Object>> aslps = new HashMap<>();

    public PlatformServer(int port) throws IOException {
        try (InputStream in = PlatformServer.class.getResourceAsStream("platform-data.json")) {
            store = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        directory.put("/pro/api/project/match", PlatformServer::matchProject);
        aslps.put("login", PlatformServer::login);
        // The calls of each area of the app, in platform.<Area>Calls, each with a static register(PlatformServer).
        for (String area : new String[]{"Auth", "Home", "Equipment", "DeviceSetting", "Video", "Work", "Repair", "Change", "User"}) {
            try {
                Class.forName("platform." + area + "Calls").getMethod("register", PlatformServer.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                // that area has no calls yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A directory call, by path. */
    public void directory(String path, BiFunction<PlatformServer, Map<String, String>, Object> call) {
        directory.put(path, call);
    }

    /** A portal call, by cmd (the request's parameters); chained as the ASLP calls are. */
    public void cmd(String cmd, BiFunction<PlatformServer, Map<String, String>, Object> call) {
        BiFunction<PlatformServer, Map<String, String>, Object> earlier = cmds.get(cmd);
        cmds.put(cmd, earlier == null ? call : (s, q) -> {
            Object answer = call.apply(s, q);
            return answer != null ? answer : earlier.apply(s, q);
        });
    }

    /**
     * A portal ASLP call, by the name after aslp://com.actionsoft.apps.sylafen/ (the JSON params).
     * Several areas may answer one name (e.g. DeviceInfoASLP, by its "method"): the call registered
     * last is asked first, and when it answers null the one registered before it answers.
     */
    public void aslp(String name, BiFunction<PlatformServer, JsonObject, Object> call) {
        BiFunction<PlatformServer, JsonObject, Object> earlier = aslps.get(name);
        aslps.put(name, earlier == null ? call : (s, p) -> {
            Object answer = call.apply(s, p);
            return answer != null ? answer : earlier.apply(s, p);
        });
    }

    /** A portal ASLP call that carries no session in its params: it gets the user of the authentication sid. */
    public void sessionAslp(String name, BiFunction<PlatformServer, JsonObject, Object> call) {
        aslps.put(name, (server, p) -> {
            JsonObject user = server.sessionUser(str(p, "authentication"));
            return user == null ? result(401, "error", "会话已失效，请重新登录", null) : call.apply(server, user);
        });
    }

    /** The user of a session, or null when the sid is unknown. */
    public JsonObject sessionUser(String sid) {
        return sid == null ? null : sessions.get(sid);
    }

    public PlatformServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String host() {
        return server.getAddress().getHostString();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // ---------------- the directory ----------------

    /** A private project is served by its own portal (this server); others are not matched. */
    static Object matchProject(PlatformServer s, Map<String, String> q) {
        JsonObject project = s.project(q.get("projectName"));
        if (project == null || !project.get("private").getAsBoolean()) {
            return result(404, "error", "未匹配到私有项目", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("projectIp", s.host());
        data.addProperty("projectPort", s.port());
        return result(200, "ok", "", data);
    }

    // ---------------- the portal ----------------

    static Object login(PlatformServer s, JsonObject p) {
        String projectName = str(p, "projectName");
        if (s.project(projectName) == null) {
            return result(404, "error", "项目不存在", null);
        }
        JsonObject user = s.user(projectName, str(p, "account"));
        if (user == null || !str(user, "password").equals(str(p, "password"))) {
            return result(401, "error", "账号或密码错误", null);
        }
        String sid = UUID.randomUUID().toString();
        s.sessions.put(sid, user);
        JsonObject data = new JsonObject();
        data.addProperty("sid", sid);
        data.addProperty("uid", str(user, "uid"));
        data.addProperty("roleType", str(user, "roleType"));
        return result(200, "ok", "", data);
    }

    // ---------------- the store ----------------

    JsonObject project(String name) {
        return find("projects", "name", name);
    }

    JsonObject user(String projectName, String account) {
        for (JsonElement e : store.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "project").equals(projectName) && str(u, "account").equals(account)) {
                return u;
            }
        }
        return null;
    }

    JsonObject find(String table, String key, String value) {
        JsonArray rows = store.getAsJsonArray(table);
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The answer shape that ResultBean and MyHttpResponse read. */
    static JsonObject result(int code, String result, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    // ---------------- HTTP ----------------

    private void handle(HttpExchange exchange) throws IOException {
        // a file that the store holds (base64, by its path; the app may write the path with a double slash)
        String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        JsonObject files = store.getAsJsonObject("files");
        if (files != null && files.has(path)) {
            byte[] file = java.util.Base64.getDecoder().decode(files.get(path).getAsString());
            exchange.getResponseHeaders().set("Content-Type", java.net.URLConnection.guessContentTypeFromName(path));
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        Object answer;
        try {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(body));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                params.putAll(parseMultipart(body, type.substring(type.indexOf("boundary=") + 9)));
            }
            answer = dispatch(exchange.getRequestURI().getPath(), params);
        } catch (RuntimeException e) {
            answer = result(500, "error", "服务器错误: " + e, null);
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    synchronized Object dispatch(String path, Map<String, String> params) {
        if (directory.containsKey(path)) {
            return directory.get(path).apply(this, params);
        }
        if (!path.endsWith("/portal/r/jd")) {
            return result(404, "error", "没有这个地址: " + path, null);
        }
        String cmd = params.getOrDefault("cmd", "");
        if ("API_CALL_ASLP".equals(cmd)) {
            String aslp = params.getOrDefault("aslp", "");
            String name = aslp.startsWith(ASLP_PREFIX) ? aslp.substring(ASLP_PREFIX.length()) : aslp;
            if (!aslps.containsKey(name)) {
                return result(404, "error", "没有这个接口: " + aslp, null);
            }
            String json = params.get("params");
            JsonObject p = json == null || json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
            if (!p.has("authentication") && params.containsKey("authentication")) {
                p.addProperty("authentication", params.get("authentication"));
            }
            Object answer = aslps.get(name).apply(this, p);
            return answer != null ? answer : result(404, "error", "没有这个接口: " + aslp, null);
        }
        Object answer = cmds.containsKey(cmd) ? cmds.get(cmd).apply(this, params) : null;
        return answer != null ? answer : result(404, "error", "没有这个命令: " + cmd, null);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    /**
     * The parts of a multipart body (read byte for byte as ISO-8859-1): a field gives name -> value; a file gives
     * name -> its file name and name.size -> its length in bytes.
     */
    private static Map<String, String> parseMultipart(String body, String boundary) {
        Map<String, String> map = new HashMap<>();
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary.replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                map.put(name.group(1), file.group(1));
                map.put(name.group(1) + ".size", String.valueOf(content.length()));
            } else {
                map.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
