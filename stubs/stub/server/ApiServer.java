// Stand-in for the app's API server (URLConstant.BASE_URL, CommonService, FileService) in this project:
// a small HTTP server on loopback answering in the app's Result JSON ({code, msg, data}; code 1 success,
// 0 failure, 233 not signed in), every answer computed from its own state. It starts empty.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class ApiServer {

    /** A request as the handlers see it: form fields, uploaded files and the caller's token. */
    public final class Req {
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, Upload> files = new HashMap<>();
        public String token;

        public String str(String name) {
            String v = form.get(name);
            return v == null ? "" : v;
        }

        public int num(String name) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The signed-in user behind the token; answers 233 when there is none. */
        public User user() {
            User u = token == null ? null : users.get(tokens.get(token));
            if (u == null) throw new ApiError(233, "请先登录");
            return u;
        }

        /** The user whose id the field holds, the signed-in user when it is empty (who must be signed in either way). */
        public User userOrMe(String name) {
            User me = user();
            return str(name).isEmpty() ? me : other(str(name));
        }
    }

    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** Thrown by a handler to answer with that code and message. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Route {
        Object handle(Req req);
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    /** token -> user id ("" for a device token that hasn't signed in) */
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    /** uploaded files served back under /files/ */
    public final Map<String, byte[]> stored = new HashMap<>();
    /** phone -> the SMS code last sent to it and not yet used (index/send_code logs it too) */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** reports users sent (user/report, forum/report), in order: who sent it (from) and the request's fields */
    public final List<Map<String, String>> reports = new ArrayList<>();
    private final IndexApi index;
    /** Notifications the server makes for users; other areas add theirs through notices.add. */
    final NoticeApi notices;

    public ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        index = new IndexApi(this);
        new UserApi(this);
        notices = new NoticeApi(this);
        new MatchApi(this);
        new ChatApi(this);
        new RelationApi(this);
        new ForumApi(this);
        new ProfileApi(this);
    }

    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer();
        server.http.start();
        return server;
    }

    /** Publishes a new app version, as the operators would. */
    public synchronized void publishVersion(int code, String name, String content, String url, boolean force) {
        index.publish(code, name, content, url, force);
    }

    public void stop() {
        http.stop(0);
    }

    /** Base URL of this server, for URLConstant.BASE_URL. */
    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    /** The user with that id, or an error answer when there is none. */
    User other(String id) {
        User u = users.get(id);
        if (u == null) throw new ApiError(0, "用户不存在");
        return u;
    }

    public void route(String path, Route route) {
        routes.put(path.toLowerCase(Locale.ROOT), route);
    }

    public void log(String line) {
        System.out.println("[api] " + line);
    }

    /** One page (from 1) of ten: {list, is_next}. */
    public static Map<String, Object> page(List<?> all, int page) {
        int from = Math.min(Math.max(page - 1, 0) * 10, all.size()), to = Math.min(from + 10, all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(all.subList(from, to)));
        data.put("is_next", to < all.size());
        return data;
    }

    /** Keeps the request's uploaded file and answers the URL it is served from. */
    String store(Req req) {
        if (req.files.isEmpty()) throw new ApiError(0, "请选择文件");
        Upload upload = req.files.values().iterator().next();
        String name = UUID.randomUUID().toString().replace("-", "") + ext(upload.fileName);
        synchronized (stored) {
            stored.put(name, upload.bytes);
        }
        return url() + "files/" + name;
    }

    /** Keeps a report (user/report, forum/report): who sent it, the fields named, the reason and the pictures. */
    void report(User from, Req req, String... fields) {
        if (req.str("reason").trim().isEmpty()) throw new ApiError(0, "请选择举报原因");
        Map<String, String> report = new LinkedHashMap<>();
        report.put("from", from.id);
        for (String field : fields) report.put(field, req.str(field));
        report.put("reason", req.str("reason"));
        report.put("picture_list", req.str("picture_list"));
        reports.add(report);
    }

    private static String ext(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] out;
        int status = 200;
        if (path.startsWith("files/")) {
            synchronized (stored) {
                // "<url>-thumb" asks for the picture's thumbnail: the picture itself here
                out = stored.get(path.substring(6).replaceFirst("-thumb$", ""));
            }
            if (out == null) {
                out = new byte[0];
                status = 404;
            }
        } else {
            Map<String, Object> result = new LinkedHashMap<>();
            try {
                Route route = routes.get(path.toLowerCase(Locale.ROOT));
                if (route == null) throw new ApiError(0, "接口不存在: " + path);
                Req req = parse(ex);
                Object data;
                synchronized (this) {
                    data = route.handle(req);
                }
                result.put("code", 1);
                result.put("msg", "");
                result.put("data", data);
            } catch (ApiError e) {
                result.put("code", e.code);
                result.put("msg", e.getMessage());
                result.put("data", null);
            }
            out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.token = ex.getRequestHeaders().getFirst("token");
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(req, body, "--" + type.substring(type.indexOf("boundary=") + 9));
        } else {
            String query = ex.getRequestURI().getRawQuery();
            parseForm(req, query == null ? "" : query);
            parseForm(req, new String(body, StandardCharsets.UTF_8));
        }
        if (req.form.containsKey("token") && req.token == null) req.token = req.form.get("token");
        return req;
    }

    private static void parseForm(Req req, String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            req.form.put(k, v);
        }
    }

    private static void parseMultipart(Req req, byte[] body, String boundary) {
        byte[] b = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, b, 0);
        while (pos >= 0) {
            int start = pos + b.length + 2;
            int next = indexOf(body, b, start);
            if (next < 0 || start >= body.length) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            if (fileName != null) {
                req.files.put(name, new Upload(fileName, content));
            } else if (name != null) {
                req.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }
}
