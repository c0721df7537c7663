/*
 * Stand-in for the app's server (not to be had here): a small HTTP server on this machine that
 * answers every path the app posts to, in the envelope
 * {"res_hd":{"res_code":"1","msg":"…"},"res_bd":{…}}. Its state is loaded from
 * stubs/server/data.json at start and kept in memory; each reply is computed from that state and
 * the request (the form params, and the header "operId" naming the signed-in user). GET /img/NAME
 * serves the placeholder images in stubs/server/img.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppServer implements AutoCloseable {
    /** A reply's head code and message, and its body. */
    public static class Reply {
        final String code;
        final String msg;
        final Object body;

        Reply(String code, String msg, Object body) {
            this.code = code;
            this.msg = msg;
            this.body = body;
        }
    }

    /** A post: who is signed in ("" for nobody) and the form params. */
    public static class Request {
        public final String operId;
        public final Map<String, String> params;

        Request(String operId, Map<String, String> params) {
            this.operId = operId;
            this.params = params;
        }
    }

    interface Endpoint {
        Reply answer(Request request);
    }

    private static final File DIR = new File("stubs/server");
    /** The server's state: the data file's JSON, changed by the posts it answers. */
    public final JSONObject data;
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();

    public AppServer() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), StandardCharsets.UTF_8));
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    static Reply ok(Object body) {
        return new Reply("1", "成功", body);
    }

    static Reply fail(String code, String msg) {
        return new Reply(code, msg, null);
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The signed-in user's record, or null. */
    JSONObject signedIn(Request r) {
        return data.getJSONObject("users").getJSONObject(r.operId);
    }

    private void routes() {
        on("/system/queryStart.json", r -> data.getString("startPage") == null
                ? fail("0", "暂无启动页")
                : ok(new JSONObject().fluentPut("start_page", data.getString("startPage"))));
        on("/user/login.json", r -> {
            for (Object o : data.getJSONObject("users").values()) {
                JSONObject user = (JSONObject) o;
                if (user.getString("phone").equals(r.params.get("phone"))) {
                    return ok(new JSONObject().fluentPut("operId", user.getString("userId")).fluentPut("user", user));
                }
            }
            return fail("0", "账号不存在");
        });
        on("/user/imSign.json", r -> signedIn(r) == null || !r.operId.equals(r.params.get("userId"))
                ? fail("0", "请先登录")
                : ok(new JSONObject().fluentPut("userSig", Integer.toHexString((r.operId + "@sixian").hashCode()))));
        // each area's endpoints
        ShopRoutes.add(this);
        MyRoutes.add(this);
        FeedRoutes.add(this);
        MsgRoutes.add(this);

    }

    /** The reply with every "/img/…" path made a full address on this server. */
    private Object absolute(Object value) {
        if (value instanceof String && ((String) value).startsWith("/img/")) {
            return url() + value;
        } else if (value instanceof Map) {
            JSONObject copy = new JSONObject(true);
            ((Map<?, ?>) value).forEach((k, v) -> copy.put(String.valueOf(k), absolute(v)));
            return copy;
        } else if (value instanceof List) {
            JSONArray copy = new JSONArray();
            ((List<?>) value).forEach(v -> copy.add(absolute(v)));
            return copy;
        }
        return value;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/") && new File(DIR, path).isFile()) {
            out = Files.readAllBytes(new File(DIR, path).toPath());
            type = "image/png";
        } else if (endpoints.containsKey(path)) {
            String operId = ex.getRequestHeaders().getFirst("operId");
            Reply reply = endpoints.get(path).answer(new Request(operId == null ? "" : operId, form(ex)));
            JSONObject envelope = new JSONObject(true);
            envelope.put("res_hd", new JSONObject().fluentPut("res_code", reply.code).fluentPut("msg", reply.msg));
            envelope.put("res_bd", absolute(JSON.toJSON(reply.body)));
            out = envelope.toJSONString().getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            out = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return params;
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
