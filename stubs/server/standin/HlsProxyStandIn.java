// Stand-in for the native library DajiTVHLSProxy behind com.evdatra.middleware.HlsProxy, as a
// Robolectric shadow of its native methods: startserver serves HTTPS on the address and the two ports
// it is given, answering each path from the origin (the stand-in server's asset host, or
// -Dstandin.hls.origin); notice() fetches ahead the next uncached segment of the last playlist served,
// and the optimisation progress is the share of that playlist's segments in the cache (-1 before one).
package standin;

import com.evdatra.middleware.HlsProxy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(HlsProxy.class)
public class HlsProxyStandIn {
    private static final String ORIGIN = System.getProperty("standin.hls.origin", "https://assets.example");
    private static final List<HttpsServer> SERVERS = new ArrayList<>();
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();
    private static volatile List<String> segments;

    @Implementation
    protected int startserver(String ip, int port, int level, String androidId, String version, String certFile) {
        try {
            for (int p : new int[] {port, level}) {
                HttpsServer server = StandInServer.tls(ip, p, "server");
                server.createContext("/", HlsProxyStandIn::answer);
                server.start();
                synchronized (SERVERS) {
                    SERVERS.add(server);
                }
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    @Implementation
    protected int stopserver() {
        synchronized (SERVERS) {
            SERVERS.forEach(s -> s.stop(0));
            SERVERS.clear();
        }
        CACHE.clear();
        segments = null;
        return 0;
    }

    @Implementation
    protected void notice() {
        List<String> list = segments;
        if (list == null) return;
        for (String path : list) {
            if (!CACHE.containsKey(path)) {
                byte[] data = fetch(path);
                if (data != null) CACHE.put(path, data);
                return;
            }
        }
    }

    @Implementation
    protected int getNetworkOptimizationProgress() {
        List<String> list = segments;
        if (list == null) return -1;
        return list.isEmpty() ? 100 : (int) (list.stream().filter(CACHE::containsKey).count() * 100 / list.size());
    }

    private static void answer(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        boolean playlist = uri.getPath().endsWith(".m3u8");
        byte[] data = playlist || !CACHE.containsKey(path) ? fetch(path) : CACHE.get(path);
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            if (playlist) {
                List<String> list = new ArrayList<>();
                for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
                    if (!line.isBlank() && !line.startsWith("#")) list.add(uri.resolve(line.trim()).getRawPath());
                }
                segments = list;
            } else {
                CACHE.put(path, data);
            }
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
        }
        ex.close();
    }

    private static byte[] fetch(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ORIGIN + path).openConnection();
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
