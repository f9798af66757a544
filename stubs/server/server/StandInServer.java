// Stand-in for the app's server: a JDK HttpServer answering .../api.php on any host, plus its images and uploads.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the app's backend. Paths ending in {@code api.php} go to {@link Api} (GET and POST, urlencoded or
 * multipart); {@code /img/<name>.png} is a generated solid-colour PNG; {@code /uploads/<name>} serves uploaded files.
 */
public final class StandInServer {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset LATIN1 = Charset.forName("ISO-8859-1");
    private static final int[] PALETTE = {0x4E8F3A, 0x8C6D3F, 0x3A7CA5, 0x6B8E23, 0xA0522D, 0x2E8B57, 0xC2A35A, 0x5F9EA0};

    private final String baseUrl;
    private final Api api;
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<String, byte[]>();

    private StandInServer(HttpServer http) {
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        this.api = new Api(baseUrl, loadData());
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "stand-in-server");
                    t.setDaemon(true);
                    return t;
                }
            });
            final StandInServer server = new StandInServer(http);
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    server.serve(ex);
                }
            });
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = start(port);
        System.out.println(server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("api.php")) {
                Map<String, String> params = new LinkedHashMap<String, String>();
                List<Part> files = new ArrayList<Part>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    readBody(ex, params, files);
                }
                String json;
                try {
                    json = api.handle(params, files);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    json = "{\"ecode\":\"0\",\"emsg\":\"服务器错误\"}";
                }
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(UTF8));
            } else if (path.matches("/img/[A-Za-z0-9_-]+\\.png")) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
            } else if (path.startsWith("/uploads/") && api.uploaded(path.substring(9)) != null) {
                Part p = api.uploaded(path.substring(9));
                send(ex, 200, p.type, p.data);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Reads data.json from the class path. */
    private static JsonObject loadData() {
        try {
            InputStream in = StandInServer.class.getResourceAsStream("data.json");
            try {
                return JsonParser.parseReader(new InputStreamReader(in, UTF8)).getAsJsonObject();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- request parsing ----

    /** Adds the pairs of a query or urlencoded body; values already present (the query's) win. */
    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!into.containsKey(key)) {
                into.put(key, value);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private static void readBody(HttpExchange ex, Map<String, String> params, List<Part> files) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        byte[] body = buf.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (type != null && type.toLowerCase().startsWith("multipart/") && b.find()) {
            parseMultipart(body, b.group(1), params, files);
        } else {
            parseForm(new String(body, UTF8), params);
        }
    }

    /** Splits a multipart/form-data body: parts with a filename are files, the others fields. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<Part> files) {
        byte[] delim = ("--" + boundary).getBytes(LATIN1);
        byte[] nextDelim = ("\r\n--" + boundary).getBytes(LATIN1);
        byte[] headEnd = "\r\n\r\n".getBytes(LATIN1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int end = indexOf(body, nextDelim, start);
            int head = indexOf(body, headEnd, start);
            if (end < 0 || head < 0 || head > end) {
                break;
            }
            String headers = new String(body, start, head - start, UTF8);
            byte[] data = Arrays.copyOfRange(body, head + 4, end);
            String name = header(headers, "(?i)[;\\s]name=\"([^\"]*)\"");
            String filename = header(headers, "(?i)filename=\"([^\"]*)\"");
            if (filename != null) {
                String ct = header(headers, "(?im)^content-type:\\s*(\\S+)");
                files.add(new Part(name, filename, ct == null ? "application/octet-stream" : ct, data));
            } else if (name != null && !params.containsKey(name)) {
                params.put(name, new String(data, UTF8));
            }
            pos = end + 2;
        }
    }

    private static String header(String headers, String regex) {
        Matcher m = Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- generated images ----

    /** A small solid-colour PNG; the colour is picked from the name, so a name always looks the same. */
    private byte[] png(String name) throws IOException {
        byte[] cached = pngs.get(name);
        if (cached != null) {
            return cached;
        }
        int rgb = PALETTE[(name.hashCode() & 0x7fffffff) % PALETTE.length];
        BufferedImage image = new BufferedImage(96, 72, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        byte[] png = out.toByteArray();
        pngs.put(name, png);
        return png;
    }

    /** One file of a multipart request, also how an upload is kept. */
    static final class Part {
        final String name;
        final String filename;
        final String type;
        final byte[] data;

        Part(String name, String filename, String type, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }
}
