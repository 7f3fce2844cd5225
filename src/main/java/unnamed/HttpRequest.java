package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;

/** One HTTP exchange: execute sends it and keeps the status code and the body. */
public class HttpRequest {
    public final String url;
    public final String method;
    public int responseCode;
    private byte[] body;

    public HttpRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /** Sends the request with the given headers and content, either of which may be null. */
    public void execute(Map<String, String> headers, byte[] content) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (content != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(content);
                }
            }
            responseCode = connection.getResponseCode();
            InputStream in = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                body = null;
            } else {
                try (InputStream stream = in) {
                    body = ByteStreamsKt.readBytes(stream);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    public String getBodyText() {
        return body == null ? null : new String(body, Charsets.UTF_8);
    }
}
