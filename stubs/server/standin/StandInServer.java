// Stand-in for the app's backend, which can't be had here: answers the app's https (443) and http (80)
// requests on 127.0.0.1 from the JSON/HTML/HLS files under stubs/data, and records what it was sent.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.SSLContext;

/**
 * A request path /name.php (or /name) is answered with data/name.json, or name.html; when state
 * "name" is set to v, name.v.json is used instead (html=true asks for the .html one first). Other paths
 * are files under data/ as they are.
 * Text answers have {{now+S}} (epoch seconds), {{now_ms+S}}, {{remote}}, {{host}} and {{p.NAME}} (a query,
 * form or JSON body parameter of the request) and {{aliyun:URL}} (an aliyun:// token of URL) filled in when answering.
 */
public final class StandInServer {
    /** One received request. */
    public record Request(String method, String host, String path, String query, String body) {}

    private static final Map<String, String> STATE = new ConcurrentHashMap<>();
    private static final List<Request> REQUESTS = new CopyOnWriteArrayList<>();
    private static final Pattern TOKEN = Pattern.compile("\\{\\{(now_ms|now|remote|host|p\\.[\\w.]+|aliyun:[^}]+)([+-]\\d+)?}}");
    private static Path dataDir = Path.of(System.getProperty("standin.data", "stubs/data"));
    private static HttpsServer https, sites;
    private static HttpServer http;
    private static X509ExtendedKeyManager keys;

    private StandInServer() {}

    public static synchronized void start() throws Exception {
        if (https != null) return;
        https = tls("127.0.0.1", 443, "server");
        // the well-known sites the network tester GETs (stubs/hosts: 127.0.0.2) show their own certificate
        sites = tls("127.0.0.2", 443, "sites");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        for (HttpServer s : new HttpServer[] {https, sites, http}) {
            s.createContext("/", StandInServer::answer);
            s.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
    }

    /** An HTTPS server on address:port showing the certificate of that alias in stubs/tls/server.p12. */
    static synchronized HttpsServer tls(String address, int port, String alias) throws Exception {
        if (keys == null) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            char[] pw = "changeit".toCharArray();
            try (InputStream in = new FileInputStream(System.getProperty("standin.p12", "stubs/tls/server.p12"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            keys = (X509ExtendedKeyManager) kmf.getKeyManagers()[0];
        }
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(new KeyManager[] {new OneKey(keys, alias)}, null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(address, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        return server;
    }

    public static synchronized void stop() {
        if (https == null) return;
        https.stop(0);
        sites.stop(0);
        http.stop(0);
        https = null;
        sites = null;
        http = null;
    }

    /** Picks the variant file of an endpoint, e.g. set("android_tv_server_status", "maintenance"); null resets it. */
    public static void set(String endpoint, String variant) {
        if (variant == null) STATE.remove(endpoint); else STATE.put(endpoint, variant);
    }

    public static void setDataDir(Path dir) { dataDir = dir; }

    public static List<Request> requests() { return new ArrayList<>(REQUESTS); }

    /** Forgets the received requests and the variants set. */
    public static void reset() {
        REQUESTS.clear();
        STATE.clear();
    }

    private static void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request req = new Request(ex.getRequestMethod(), ex.getRequestHeaders().getFirst("Host"), path, query, body);
        REQUESTS.add(req);
        if (path.equals("/speed")) {
            paced(ex, req);
            return;
        }
        Path file = find(path, req);
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String name = file.getFileName().toString();
        byte[] out = Files.readAllBytes(file);
        String type = "application/octet-stream";
        if (name.endsWith(".json") || name.endsWith(".html") || name.endsWith(".m3u8")) {
            out = fill(new String(out, StandardCharsets.UTF_8), req, ex).getBytes(StandardCharsets.UTF_8);
            type = name.endsWith(".json") ? "application/json" : name.endsWith(".html") ? "text/html" : "application/vnd.apple.mpegurl";
        } else if (name.endsWith(".ts")) {
            type = "video/mp2t";
        }
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Path find(String path, Request req) {
        boolean html = "true".equals(param(req, "html"));
        String rel = path.replaceFirst("^/+", "");
        if (rel.contains("..")) return null;
        Path direct = dataDir.resolve(rel);
        if (!rel.isEmpty() && Files.isRegularFile(direct) && !rel.endsWith(".php")) return direct;
        String base = rel.isEmpty() ? "index" : rel.replaceFirst("\\.php$", "");
        String endpoint = base.substring(base.lastIndexOf('/') + 1), variant = STATE.get(endpoint);
        // an endpoint in variant V that is sent an order_id (a purchase) answers as V.ordered from then on
        if (variant != null && !param(req, "order_id").isEmpty() && Files.isRegularFile(dataDir.resolve(base + "." + variant + ".ordered.json"))) {
            STATE.put(endpoint, variant += ".ordered");
        }
        // else a request of type T (a parameter) is answered from name.T.json where that file exists
        String type = param(req, "type");
        if (variant == null && !type.isEmpty() && Files.isRegularFile(dataDir.resolve(base + "." + type + ".json"))) variant = type;
        for (String ext : html ? new String[] {".html", ".json"} : new String[] {".json", ".html"}) {
            Path p = dataDir.resolve(base + (variant != null ? "." + variant : "") + ext);
            if (Files.isRegularFile(p)) return p;
        }
        return null;
    }

    /** /speed?bytes=N&rate=R: N bytes, written at R bytes a second (a CDN as fast as R). */
    private static void paced(HttpExchange ex, Request req) throws IOException {
        long bytes = Long.parseLong(param(req, "bytes")), rate = Long.parseLong(param(req, "rate"));
        long start = System.nanoTime();
        ex.sendResponseHeaders(200, bytes);
        byte[] piece = new byte[4096];
        try (var out = ex.getResponseBody()) {
            for (long sent = 0; sent < bytes; sent += piece.length) {
                long due = start + sent * 1_000_000_000L / rate;
                java.util.concurrent.locks.LockSupport.parkNanos(due - System.nanoTime());
                out.write(piece, 0, (int) Math.min(piece.length, bytes - sent));
                out.flush();
            }
        }
    }

    /** Presents the certificate of one key of the store. */
    private static final class OneKey extends X509ExtendedKeyManager {
        private final X509ExtendedKeyManager keys;
        private final String alias;

        OneKey(X509ExtendedKeyManager keys, String alias) {
            this.keys = keys;
            this.alias = alias;
        }

        @Override public String chooseEngineServerAlias(String type, Principal[] issuers, SSLEngine engine) { return alias; }
        @Override public String chooseServerAlias(String type, Principal[] issuers, Socket socket) { return alias; }
        @Override public String[] getClientAliases(String type, Principal[] issuers) { return null; }
        @Override public String chooseClientAlias(String[] type, Principal[] issuers, Socket socket) { return null; }
        @Override public String[] getServerAliases(String type, Principal[] issuers) { return new String[] {alias}; }
        @Override public X509Certificate[] getCertificateChain(String alias) { return keys.getCertificateChain(alias); }
        @Override public PrivateKey getPrivateKey(String alias) { return keys.getPrivateKey(alias); }
    }

    private static String fill(String text, Request req, HttpExchange ex) {
        Matcher m = TOKEN.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String key = m.group(1);
            long offset = m.group(2) == null ? 0 : Long.parseLong(m.group(2));
            long nowMs = System.currentTimeMillis();
            String value = switch (key) {
                case "now" -> String.valueOf(nowMs / 1000 + offset);
                case "now_ms" -> String.valueOf(nowMs + offset * 1000);
                case "remote" -> ex.getRemoteAddress().getAddress().getHostAddress();
                case "host" -> req.host();
                default -> key.startsWith("aliyun:") ? AliyunToken.encode(key.substring(7)) : param(req, key.substring(2));
            };
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        return m.appendTail(sb).toString();
    }

    private static String param(Request req, String name) {
        for (String s : new String[] {req.query(), req.body()}) {
            if (s == null) continue;
            Matcher json = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"?([^\",}]*)").matcher(s);
            if (json.find()) return json.group(1).trim();
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }
}
