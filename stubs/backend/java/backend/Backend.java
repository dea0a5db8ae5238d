/*
 * Stand-in for the app's backend (the central region server and the per-region hospital platform in one):
 * a small HTTP server on JDK's com.sun.net.httpserver with Gson. It serves the token call
 * (api/OAuth2/Access_Token), the JSON gateway (api/EnjoyorApp/Gateway, the "method" key picks the handler),
 * and the pages and images whose URLs its answers hand out. State lives in memory (Store and the areas);
 * reference data comes from seed.json beside it. Runnable alone: Backend [port].
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public final class Backend {
    /** One gateway method: reads the call, answers data (wrapped with code 0) or a whole Reply, or throws Refusal. */
    public interface Method {
        Object handle(Call call) throws Refusal;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    public final Seed seed;
    public final AccountApi account;
    public final HomeApi home;
    public final BookingApi booking;
    public final RecordApi records;
    public final DoctorApi doctor;
    public final ConsultApi consult;
    public final ServiceApi service;
    private final HttpServer http;
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, Function<Map<String, String>, String>> pages = new HashMap<>();
    private final AtomicInteger busy = new AtomicInteger();

    private Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        seed = Seed.load();
        store = new Store(this);
        account = new AccountApi(this);
        new FamilyApi(this);
        home = new HomeApi(this);
        booking = new BookingApi(this);
        new FeeApi(this);
        records = new RecordApi(this);
        doctor = new DoctorApi(this);
        consult = new ConsultApi(this);
        new HealthApi(this);
        service = new ServiceApi(this);
        http.createContext("/api/OAuth2/Access_Token", ex -> serve(ex, this::token));
        http.createContext("/api/EnjoyorApp/Gateway", ex -> serve(ex, this::gateway));
        http.createContext("/pages/", ex -> serve(ex, this::page));
        http.createContext("/images/", ex -> serve(ex, this::image));
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8319);
        System.out.println("backend: " + backend.url());
    }

    /** The base address, ending with "/", that the app is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** True while a request is being answered (tests wait for the app's calls to settle). */
    public boolean busy() {
        return busy.get() > 0;
    }

    /** Registers a gateway method under the name the app sends. */
    public void method(String name, Method method) {
        methods.put(name, method);
    }

    /** Registers a page kind served at pages/{kind}?query; the function builds its HTML from the query. */
    public void page(String kind, Function<Map<String, String>, String> builder) {
        pages.put(kind, builder);
    }

    private interface Route {
        Answer answer(HttpExchange ex, byte[] body) throws IOException;
    }

    static final class Answer {
        final int status;
        final String type;
        final byte[] bytes;

        Answer(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Answer json(Object reply) {
            return new Answer(200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serve(HttpExchange ex, Route route) throws IOException {
        busy.incrementAndGet();
        try {
            byte[] body = readAll(ex.getRequestBody());
            Answer answer;
            try {
                answer = route.answer(ex, body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = Answer.json(Reply.of(603, 0, "程序报错", null, null));
            }
            ex.getResponseHeaders().set("Content-Type", answer.type);
            ex.sendResponseHeaders(answer.status, answer.bytes.length == 0 ? -1 : answer.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer.bytes);
            }
        } finally {
            busy.decrementAndGet();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject parse(byte[] body) {
        try {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** api/OAuth2/Access_Token: client credentials in, a bearer token out. */
    private Answer token(HttpExchange ex, byte[] body) {
        JsonObject req = parse(body);
        String client = Call.text(req.get("ClientID"));
        String secret = Call.text(req.get("ClientSecret"));
        JsonObject clients = seed.root.getAsJsonObject("clients");
        if (client == null || !clients.has(client) || !clients.get(client).getAsString().equals(secret)
                || !"client_credentials".equals(Call.text(req.get("GrantType")))) {
            return Answer.json(Reply.of(9002, 0, "客户端认证失败", null, null));
        }
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", store.issueToken());
        token.put("token_type", "bearer");
        token.put("expires_in", Store.TOKEN_SECONDS);
        return Answer.json(Reply.of(0, 0, "执行接口成功！", null, java.util.List.of(token)));
    }

    /** api/EnjoyorApp/Gateway: the bearer token is checked, then the method's handler answers. */
    private Answer gateway(HttpExchange ex, byte[] body) {
        JsonObject req = parse(body);
        String name = Call.text(req.get("method"));
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !store.validToken(auth.substring(7))) {
            return Answer.json(Reply.of(9004, 0, "token无效或已过期", name, null));
        }
        Method method = name == null ? null : methods.get(name);
        if (method == null) {
            return Answer.json(Reply.of(9002, 0, "接口不存在", name, null));
        }
        Call call = new Call(this, name, req);
        Object result;
        try {
            result = method.handle(call);
        } catch (Refusal r) {
            return Answer.json(Reply.of(r.code, r.bizcode, r.getMessage(), name, r.data));
        }
        return Answer.json(result instanceof Reply ? result : Reply.of(0, 0, "执行接口成功！", name, result));
    }

    private Answer page(HttpExchange ex, byte[] body) {
        String path = ex.getRequestURI().getPath().substring("/pages/".length());
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Function<Map<String, String>, String> builder = pages.get(path);
        String html = builder == null ? null : builder.apply(query(ex.getRequestURI().getRawQuery()));
        if (html == null) {
            return new Answer(404, "text/html;charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        return new Answer(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Answer image(HttpExchange ex, byte[] body) {
        String path = ex.getRequestURI().getPath().substring("/images/".length());
        byte[] png = store.image(path);
        return png == null ? new Answer(404, "text/plain", new byte[0]) : new Answer(200, "image/png", png);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }
}
