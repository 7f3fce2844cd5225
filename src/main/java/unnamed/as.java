/*
 * Wraps dataSource as an InputStream. a() calls dataSource.i(dataSpec) once, guarded by opened,
 * and every read calls a() first, then passes straight to dataSource.read. The one-byte read
 * reuses singleByte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/** An InputStream over a data source (yr): opened once by a(), then read through the source. */
public final class as extends InputStream {
    public final yr dataSource;
    public final bs dataSpec;
    public final byte[] singleByte = new byte[1];
    public boolean opened;

    public as(yr dataSource, bs dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }

    public void a() throws UnsupportedEncodingException, e21, zr {
        if (!opened) {
            dataSource.i(dataSpec);
            opened = true;
        }
    }

    @Override
    public int read() throws IOException {
        int count = read(singleByte, 0, 1);
        // Masking with 0xFF returns the byte as 0 to 255, so a byte like 0x80 is never mistaken
        // for -1.
        return count == -1 ? -1 : singleByte[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        a();
        return dataSource.read(buffer, offset, length);
    }
}
