// Stand-in for the shop's REST server that utils.MyUrl names (that server cannot be had): a small HTTP server on
// the JDK's com.sun.net.httpserver serving POST /wujin/api/<endpoint> (form or multipart) and GET /wujin/<file>.
// Run: java -cp <classes>:<fastjson> shopserver.ShopServer [port]  (default 8089; seed from stubs/server/seed.json,
// or the system property shopserver.seed; bound to 127.0.0.1 unless the system property shopserver.host says otherwise).
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {
    private static State state;
    private static Api api;
    private final HttpServer http;
    private final ExecutorService pool;

    private ShopServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("shop server on http://" + s.http.getAddress().getHostString() + ":" + s.port() + "/wujin/api/");
    }

    /** Starts a server on the port (0 = any free one), seeding the state if it is not yet loaded. */
    public static synchronized ShopServer start(int port) throws IOException {
        if (state == null) reset();
        HttpServer http = HttpServer.create(new InetSocketAddress(System.getProperty("shopserver.host", "127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        http.createContext("/wujin/", ShopServer::handle);
        http.setExecutor(pool);
        http.start();
        return new ShopServer(http, pool);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the seed: every change since is forgotten. */
    public static synchronized void reset() {
        state = new State(JSON.parseObject(thisMonth(readSeed())));
        api = new Api(state);
    }

    /** The live state, for tests (e.g. state().codes.get(phone), or an order's "status"). */
    public static synchronized State state() {
        if (state == null) reset();
        return state;
    }

    private static String readSeed() {
        try {
            String path = System.getProperty("shopserver.seed", "stubs/server/seed.json");
            if (new File(path).isFile()) return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            InputStream in = ShopServer.class.getResourceAsStream("/seed.json");
            if (in == null) throw new FileNotFoundException(path);
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The seed with each "${month+N}" written as the time N minutes after the current month began (no later than now), in ms. */
    private static String thisMonth(String seed) {
        Calendar start = Calendar.getInstance();
        start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), 1, 0, 0, 0);
        start.set(Calendar.MILLISECOND, 0);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$\\{month\\+(\\d+)}").matcher(seed);
        StringBuffer b = new StringBuffer();
        while (m.find())
            m.appendReplacement(b, String.valueOf(Math.min(System.currentTimeMillis(), start.getTimeInMillis() + Long.parseLong(m.group(1)) * 60000)));
        m.appendTail(b);
        return b.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/wujin";
            if (path.startsWith("/wujin/api/")) {
                if (!"POST".equals(ex.getRequestMethod())) {
                    send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Api.Req q = parse(ex);
                q.base = base;
                JSONObject res;
                synchronized (ShopServer.class) {
                    java.util.function.Function<Api.Req, JSONObject> h = api.routes.get(path.substring("/wujin/api/".length()));
                    res = h == null ? null : h.apply(q);
                }
                if (res == null) send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(res).getBytes(StandardCharsets.UTF_8));
            } else {
                String file = path.substring("/wujin".length());
                byte[] body;
                synchronized (ShopServer.class) {
                    body = state.files.get(file);
                }
                if (body == null && file.startsWith("/seed/") && file.endsWith(".png")) body = placeholder(file);
                if (body == null && file.equals(state.seed.getJSONObject("version").getString("rul")))
                    body = ("五金商城 " + state.seed.getJSONObject("version").getString("no") + ": a placeholder for the app's package")
                            .getBytes(StandardCharsets.UTF_8);
                if (body == null && file.equals("/share.html"))
                    body = ("<html><head><meta charset=\"utf-8\"><title>五金商城</title></head><body>" + state.seed.getString("about")
                            + "</body></html>").getBytes(StandardCharsets.UTF_8);
                if (body == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, file.endsWith(".html") ? "text/html;charset=utf-8" : file.endsWith(".jpg") || file.endsWith(".jpeg")
                        ? "image/jpeg" : file.endsWith(".png") ? "image/png" : "application/octet-stream", body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain coloured square standing for a seeded picture, its colour taken from the name. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Fields of the query string and of a form-encoded or multipart body; files go to q.files. */
    private static Api.Req parse(HttpExchange ex) throws IOException {
        Api.Req q = new Api.Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, q);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            multipart(body, boundary, q);
        } else {
            form(new String(body, StandardCharsets.UTF_8), q);
        }
        return q;
    }

    private static void form(String s, Api.Req q) throws UnsupportedEncodingException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            q.params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Api.Req q) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(headers, "name"), file = attr(headers, "filename");
            if (file != null) q.files.add(new Object[]{name, file, content});
            else if (name != null) q.params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?<![a-z])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
