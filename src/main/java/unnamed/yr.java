package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/** A source of data: opened for a spec (i), read, closed; e is its uri, g its response headers. */
public interface yr {
    void close() throws ig0, ko, n81, r7, x50;

    Uri e();

    Map g();

    long i(bs dataSpec) throws UnsupportedEncodingException, e21, zr;

    void n(kt transferListener);

    int read(byte[] buffer, int offset, int length);
}
