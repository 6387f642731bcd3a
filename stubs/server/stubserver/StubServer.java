// Stand-in for the app's backend server, which cannot be had: a small HTTP server on loopback that
// answers every path the app calls (form POST in, JSON out as {code, msg, data, hasRoleMap}), keeps
// its data in memory, and serves the files and pages the app fetches by GET. It starts with one
// company and one user who has every role. Domain routes live in the *Routes classes beside it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class StubServer {
    public static final String COMPANY = "快批商行", ACCOUNT = "admin", PASSWORD = "123456";

    /** A handler reads the form parameters and returns the response's data (or throws Refusal). */
    public interface Handler { Object handle(Map<String, String> p) throws Exception; }

    /** Refuses a call: code other than 0 and a message the app shows. */
    public static class Refusal extends Exception {
        final int code;
        public Refusal(int code, String msg) { super(msg); this.code = code; }
        public Refusal(String msg) { this(500, msg); }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    public final Map<String, Object> company = new LinkedHashMap<>();
    public final Map<String, Object> user = new LinkedHashMap<>();
    public final Map<String, Object> roles = new LinkedHashMap<>();
    public final Map<String, Object> version = new LinkedHashMap<>();
    private long nextId = 1000;
    private HttpServer http;

    public StubServer() {
        company.put("id", "1");
        company.put("companyName", COMPANY);
        company.put("businessname", "");
        user.put("id", "1");
        user.put("account", ACCOUNT);
        user.put("password", PASSWORD);
        for (String r : new String[]{"role_cash", "role_report", "role_store", "role_fj", "role_enterprice", "role_quotation", "role_share"})
            roles.put(r, true);
        version.put("versionNumber", "1.0.0.1");
        version.put("appAddress", "");
        AccountRoutes.register(this);
        CatalogRoutes.register(this);
        StockRoutes.register(this);
        CustomerRoutes.register(this);
        CashierRoutes.register(this);
        ReportRoutes.register(this);
        MallRoutes.register(this);
        StatsRoutes.register(this);
        PreviewRoutes.register(this);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Serves path with h; hands back the handler it replaces. */
    public Handler route(String path, Handler h) { return routes.put(path, h); }

    // ---- data --------------------------------------------------------------------------------

    public synchronized String newId() { return String.valueOf(++nextId); }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row with a new id (unless it has one) and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        if (row.get("id") == null || "".equals(row.get("id"))) row.put("id", newId());
        table(table).add(row);
        return row;
    }

    public Map<String, Object> find(String table, Object id) throws Refusal {
        for (Map<String, Object> r : table(table)) if (String.valueOf(r.get("id")).equals(String.valueOf(id))) return r;
        throw new Refusal("数据不存在");
    }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Copies the named parameters that were sent into the row. */
    public static Map<String, Object> copy(Map<String, Object> row, Map<String, String> p, String... keys) {
        for (String k : keys) if (p.containsKey(k)) row.put(k, p.get(k));
        return row;
    }

    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    public static double num(Object o) {
        try { return o == null || "".equals(o.toString()) ? 0 : Double.parseDouble(o.toString()); } catch (NumberFormatException e) { return 0; }
    }

    public static String money(double d) { return String.format("%.2f", d); }

    /** One page of a list, 1-based; an empty page past the end. */
    public static List<Map<String, Object>> page(List<Map<String, Object>> all, Map<String, String> p, String num, String size) {
        int n = (int) Math.max(1, num(p.get(num))), s = (int) num(p.get(size));
        if (s <= 0) return all;
        int from = Math.min(all.size(), (n - 1) * s);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + s)));
    }

    /** Stores a file served by GET at the returned relative path. */
    public String putFile(String name, byte[] data, String type) {
        String path = "/files/" + newId() + "-" + name;
        files.put(path, data);
        fileTypes.put(path, type);
        return path;
    }

    public static boolean blank(String s) { return s == null || s.isEmpty(); }

    public static String str(Object o) { return o == null ? "" : String.valueOf(o); }

    /** Whether two ids (or values) are present and the same, whatever their types. */
    public static boolean same(Object a, Object b) { return a != null && b != null && String.valueOf(a).equals(String.valueOf(b)); }

    /** A quantity to at most two decimals, without trailing zeros. */
    public static String fmt(double d) { return java.math.BigDecimal.valueOf(d).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(); }

    // ---- HTTP --------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (files.containsKey(path)) {
                send(ex, 200, fileTypes.get(path), files.get(path));
                return;
            }
            if (path.equals("/url")) {
                send(ex, 200, "text/html; charset=utf-8", AccountRoutes.html(this, query(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/v1/")) path = path.substring(3);
            Map<String, String> p = params(ex);
            Handler h = routes.get(path);
            if (h == null) {
                int slash = path.lastIndexOf('/');
                h = routes.get(path.substring(0, slash) + "/*");
                p.put("_path", path.substring(slash + 1));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            if (h == null) {
                body.put("code", 404);
                body.put("msg", "无此接口: " + path);
            } else {
                try {
                    Object data;
                    synchronized (this) { data = h.handle(p); }
                    body.put("code", 0);
                    body.put("msg", "成功");
                    body.put("data", data);
                } catch (Refusal r) {
                    body.put("code", r.code);
                    body.put("msg", r.getMessage());
                }
            }
            body.put("hasRoleMap", roles);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(data); }
    }

    private Map<String, String> params(HttpExchange ex) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> p = query(ex.getRequestURI().getRawQuery());
        if (type != null && type.startsWith("multipart/form-data")) multipart(raw, type.substring(type.indexOf("boundary=") + 9), p);
        else p.putAll(query(new String(raw, StandardCharsets.UTF_8)));
        return p;
    }

    static Map<String, String> query(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Reads the parts of a multipart body: text parts as parameters, a file part stored and its path put under its name. */
    private void multipart(byte[] raw, String boundary, Map<String, String> p) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String h = part.substring(0, head), content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = h.replaceAll("(?s).*?[;\\s]name=\"([^\"]*)\".*", "$1");
            if (h.contains("filename=\"")) {
                String file = h.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                p.put(name, putFile(file, content.getBytes(StandardCharsets.ISO_8859_1), "application/octet-stream"));
            } else p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    /** Runs the server on the given port (default 8080) until it is stopped. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server stand-in at " + s.url());
    }
}
