package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's HTTP backend (the real server cannot be had here): a small working
 * replacement on the JDK's HttpServer that listens on 127.0.0.1 only, port 8089 by default
 * (the app's {@code C.BASE_URL}; a first argument gives another port). Every call is
 * {@code POST /<call>} with form fields (uploadImg: multipart part {@code file}) and is answered
 * with {@code {"resCode","resMsg","resData"}} computed by {@link Store} from the request and the
 * in-memory state seeded from seed.json. It also serves the banner images, the web pages, the
 * share page and the uploaded files by GET. Auth codes ("SMS") are printed on the console.
 * <p>
 * Start it from the project directory with:
 * {@code mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer}
 */
public final class BackendServer {

    private static final int MAX_BODY = 10 * 1024 * 1024;

    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer backend = start(port);
        System.out.println("Backend stand-in listening on http://localhost:" + backend.port() + "/");
    }

    /** Starts a server with fresh seeded state; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        return new BackendServer(port);
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The auth code last "sent" to the phone, or null. */
    public String lastAuthCode(String phone) {
        return store.lastAuthCode(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + port()) + "/";
            if ("POST".equals(ex.getRequestMethod())) {
                Store.Answer answer = call(path.substring(1), ex, base);
                if (answer == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "no such call".getBytes(StandardCharsets.UTF_8));
                } else {
                    System.out.println("POST " + path + " -> " + answer.resCode + " " + answer.resMsg);
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            Store.Answer answer = new Store.Answer("500", "服务器内部错误", null);
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Store.Answer call(String call, HttpExchange ex, String base) throws IOException {
        byte[] body = readBody(ex);
        if (body == null) return new Store.Answer("1", "请求内容过大", null);
        if ("uploadImg".equals(call)) return upload(ex, body, base);
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        parseForm(new String(body, StandardCharsets.UTF_8), p);
        switch (call) {
            case "authCode": return store.authCode(p);
            case "register": return store.register(p);
            case "login": return store.login(p);
            case "resetPassword": return store.resetPassword(p);
            case "init": return store.init(p, base);
            case "banner": return store.banner(p, base);
            case "notice": return store.notice(p);
            case "fficCode": return store.fficCode(p);
            case "query": return store.query(p);
            case "toOrder": return store.toOrder(p);
            case "toSupple": return store.toSupple(p);
            case "getOrder": return store.getOrder(p);
            case "goPay": return store.goPay(p);
            case "replace": return store.replace(p);
            case "getUserInfo": return store.getUserInfo(p);
            case "setUserInfo": return store.setUserInfo(p);
            case "feedback": return store.feedback(p);
            case "getShareLink": return store.getShareLink(p, base);
            case "getShareList": return store.getShareList(p);
            case "openVip": return store.openVip(p);
            default: return null;
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        String type = "text/html; charset=utf-8";
        if (path.matches("/banner/\\d{1,3}\\.png")) {
            String color = store.bannerColor(Integer.parseInt(path.replaceAll("\\D", "")));
            if (color != null) {
                bytes = png(Color.decode(color));
                type = "image/png";
            }
        } else if (path.startsWith("/web/")) {
            String page = store.webPage(path.substring("/web/".length()));
            if (page != null) bytes = page.getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/share/")) {
            String page = store.sharePage(path.substring("/share/".length()));
            if (page != null) bytes = page.getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/files/")) {
            Store.Upload file = store.file(path.substring("/files/".length()));
            if (file != null) {
                bytes = file.bytes;
                type = file.contentType;
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    /** Takes the part named "file" out of a multipart/form-data body. */
    private Store.Answer upload(HttpExchange ex, byte[] body, String base) {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return new Store.Answer("1", "请以multipart/form-data上传文件", null);
        String boundary = "--" + contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so the text can be cut and turned back into bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            String headers = part.substring(0, headersEnd);
            if (!headers.matches("(?is).*content-disposition:[^\r\n]*\\bname=\"file\".*")) continue;
            String data = part.substring(headersEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String fileName = headerValue(headers, "filename=\"([^\"]*)\"");
            String partType = headerValue(headers, "(?i)content-type:\\s*([^\r\n]+)");
            if (fileName != null) {
                fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            return store.upload(fileName, partType, data.getBytes(StandardCharsets.ISO_8859_1), base);
        }
        return new Store.Answer("1", "缺少上传文件：file", null);
    }

    private static String headerValue(String headers, String regex) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1).trim() : null;
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** The request body, or null when it is larger than MAX_BODY. */
    private static byte[] readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
            if (out.size() > MAX_BODY) return null;
        }
        return out.toByteArray();
    }

    /** A small solid-colour PNG. */
    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(320, 128, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
