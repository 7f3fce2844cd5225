/*
 * Describes an HTTP GET of a URL by setting the request method on the connection before it is
 * used. Because it extends OrientationHelper, it overrides the inherited layout methods so that
 * they refuse every call.
 */
package unnamed;

import android.view.View;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/** A plain GET of url; the layout half of OrientationHelper is not used by a request. */
public final class SimpleHttpRequest extends OrientationHelper {
    public SimpleHttpRequest(String url) {
        super(url);
    }

    @Override
    public void prepareConnection(HttpURLConnection connection) throws ProtocolException {
        // setRequestMethod throws ProtocolException once the connection is connected, so this must
        // run before any connect or stream read.
        connection.setRequestMethod("GET");
    }

    /**
     * Each of these layout overrides throws UnsupportedOperationException, so layout code given
     * this object fails at its first call and never receives a made-up size.
     */
    @Override public int getDecoratedStart(View view) { throw new UnsupportedOperationException(); }
    @Override public int getDecoratedEnd(View view) { throw new UnsupportedOperationException(); }
    @Override public int getDecoratedStartInOther(View view) { throw new UnsupportedOperationException(); }
    @Override public int getDecoratedEndInOther(View view) { throw new UnsupportedOperationException(); }
    @Override public int getModeInOther() { throw new UnsupportedOperationException(); }
    @Override public int getStartPadding() { throw new UnsupportedOperationException(); }
    @Override public int getEnd() { throw new UnsupportedOperationException(); }
    @Override public int getTotalSpace() { throw new UnsupportedOperationException(); }
    @Override public int getStartAfterPadding() { throw new UnsupportedOperationException(); }
    @Override public int getEndPadding() { throw new UnsupportedOperationException(); }
    @Override public int getEndAfterPadding() { throw new UnsupportedOperationException(); }
    @Override public int getDecoratedMeasurement(View view) { throw new UnsupportedOperationException(); }
    @Override public int getDecoratedMeasurementInOther(View view) { throw new UnsupportedOperationException(); }
    @Override public void offsetChildren(int q) { throw new UnsupportedOperationException(); }
}
