/*
 * Combines two roles that share the same three fields. Built with a layout manager, it is a base
 * for measuring children along one axis. Subclasses supply the measurements, create picks a u11
 * for orientation 0 or 1, and getTotalSpaceChange subtracts lastResponseCode from getEnd(). Built
 * with a URL string, fetchResponse opens an HTTP connection and lets the subclass adjust it
 * through prepareConnection. On status 200 it reads the body through readStream into responseBody,
 * which decodeContent turns into UTF-8 text.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedList;

import javax.net.ssl.HttpsURLConnection;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public abstract class OrientationHelper {

    /**
     * Holds the layout manager, the s00 callback or the URL string, depending on the constructor.
     * fetchResponse casts it to String, so only instances from the String constructor suit that
     * path.
     */
    public final Object layoutManager;
    public int lastResponseCode;
    public Object responseBody;

    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        // Integer.MIN_VALUE marks that no reference value is stored yet; getTotalSpaceChange
        // returns 0 while it stays.
        this.lastResponseCode = Integer.MIN_VALUE;
        this.responseBody = new Rect();
        this.layoutManager = layoutManager;
    }

    public OrientationHelper(s00 callback) {
        this.layoutManager = callback;
        this.lastResponseCode = 0;
        this.responseBody = new vt();
    }

    /**
     * Leaves lastResponseCode at 0 and responseBody null until fetchResponse stores a status and a
     * body.
     */
    public OrientationHelper(String url) {
        this.layoutManager = url;
    }

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedStartInOther(View view);

    public abstract int getDecoratedEndInOther(View view);

    public abstract int getModeInOther();

    public abstract int getStartPadding();

    public abstract int getEnd();

    public abstract int getTotalSpace();

    public abstract int getStartAfterPadding();

    public abstract int getEndPadding();

    public abstract int getEndAfterPadding();

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract void offsetChildren(int q);

    public int getTotalSpaceChange() {
        if (Integer.MIN_VALUE == this.lastResponseCode) {
            return 0;
        }
        // Example: with getEnd() at 1080 and a stored 1000, the change is 80.
        return getEnd() - this.lastResponseCode;
    }

    public static OrientationHelper create(RecyclerView.LayoutManager layoutManager, int orientation) {
        if (orientation == 0) {
            return new u11(layoutManager, 0);
        }
        if (orientation == 1) {
            return new u11(layoutManager, 1);
        }
        // Any orientation other than 0 or 1 is reported through FailureLog.fail, and null is
        // returned if that call returns.
        FailureLog.fail("invalid orientation");
        return null;
    }

    public abstract void prepareConnection(HttpURLConnection connection) throws ProtocolException;

    /**
     * Requests URL and read response to result
     *
     * @param connectTimeout null means default timeout 10 seconds
     */
    public void fetchResponse(Integer connectTimeout, Integer readTimeout) {
        String urlString = (String) this.layoutManager;
        // Null timeouts are logged as "0", even though the connection below then uses 10000 ms.
        String connectText = String.valueOf(connectTimeout != null ? connectTimeout : "0");
        String readText = String.valueOf(readTimeout != null ? readTimeout : "0");
        Log.d("RequestFeature", "Connection " + urlString + " timeout: " + connectText + ", Read timeout: " + readText);

        URL url;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            IOException ioe = new IOException("Malformed URL: " + urlString, e);
            Log.e("RequestFeature", "Malformed URL: " + urlString, ioe);
            String debugUrl = HeartInfoReporter.initDebugUrl;
            // The malformed URL is reported, and the method returns before any connection is
            // opened.
            HeartInfoReporter.reportException(ioe);
            return;
        }

        HttpURLConnection httpURLConnection;
        try {
            // First open the connection
            URLConnection connection = url.openConnection();
            httpURLConnection = (HttpURLConnection) connection;

            httpURLConnection.setConnectTimeout(connectTimeout != null ? connectTimeout : 10000);
            httpURLConnection.setReadTimeout(readTimeout != null ? readTimeout : 10000);
            if (httpURLConnection instanceof HttpsURLConnection) {
                Log.d("RequestFeature", "inet address is null");
            } else {
                Log.d("RequestFeature", "request " + urlString + " is not https url connection");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            // Runs before getResponseCode sends the request, so anything prepareConnection sets on
            // the connection applies to it.
            prepareConnection(httpURLConnection);
            lastResponseCode = httpURLConnection.getResponseCode();
            httpURLConnection.getResponseMessage();
            httpURLConnection.getContentLength();
            // On any other status the body stays as it was; the finally block still disconnects,
            // but the closing log line is skipped.
            if (lastResponseCode != 200) {
                return;
            }
            try {
                InputStream stream = httpURLConnection.getInputStream();
                try {
                    readStream(stream);
                } catch (Throwable e) {
                    // The stream is closed whether or not reading fails; an IOException from
                    // reading is then logged by the handler just below.
                    CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                CloseableKt.closeFinally(stream, null);
            } catch (IOException e2) {
                Log.e("RequestFeature", "PostMessage", e2);
                e2.printStackTrace();
            }
        } catch (IOException e) {
            Log.e("RequestFeature", "PostMessage", e);
            e.printStackTrace();
        } finally {
            // Runs on every exit once the connection is open, including the non-200 return.
            httpURLConnection.disconnect();
        }
        Log.d("RequestFeature", "========== " + urlString + " =========");
    }

    public String decodeContent() {
        byte[] bytes = (byte[]) this.responseBody;
        // Null until a 200 response has been read.
        if (bytes != null) {
            return new String(bytes, Charsets.UTF_8);
        } else {
            return null;
        }
    }

    /**
     * Reads in 4096-byte chunks, copies each to its exact length, then joins them into one array.
     * Example: a 10000-byte body gives chunks of 4096, 4096 and 1808, and a 10000-byte
     * responseBody. A null stream leaves responseBody unchanged.
     */
    public void readStream(InputStream stream) throws IOException {
        if (stream == null) return;

        var writer = new LinkedList<byte[]>();
        byte[] buffer = new byte[0x1000];
        int count;
        while ((count = stream.read(buffer, 0, buffer.length)) > 0) {
            var copy = Arrays.copyOf(buffer, count);
            writer.add(copy);
        }

        int totalDatumLength = 0;
        for (byte[] datum : writer)
            totalDatumLength += datum.length;

        ByteBuffer byteBuffer = ByteBuffer.allocate(totalDatumLength);
        for (byte[] datum : writer) {
            byteBuffer.put(datum);
        }

        responseBody = byteBuffer.array();
    }
}
