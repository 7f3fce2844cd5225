/*
 * Output stream that keeps no bytes and only adds the number written to byteCount.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream
{
    public long byteCount;

    @Override
    public final void write( byte[] bytes, int off, int len )
    {
        // The last test catches int overflow in off + len.
        if( off < 0 || off > bytes.length || len < 0 || off + len > bytes.length || off + len < 0 )
        {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += len;
    }

    @Override
    public final void write( byte[] bytes )
    {
        // A null array throws a NullPointerException here.
        this.byteCount += bytes.length;
    }

    @Override
    public final void write( int b )
    {
        this.byteCount++;
    }
}
