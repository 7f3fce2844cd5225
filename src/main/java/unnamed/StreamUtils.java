/*
 * Reads a whole InputStream into one byte array. readAllBytes fills a deque of growing chunks,
 * then concatChunks joins the first totalRead bytes, consuming the deque. Input is capped at
 * Integer.MAX_VALUE - 8 bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class StreamUtils {

    public static final int ZERO;

    static {
        ZERO = 0;
        new StreamDefaults();
    }

    public static byte[] concatChunks(ArrayDeque chunks, int i) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        // Keeps the requested total while i counts bytes still to copy.
        int n = i;
        byte chunk[] = (byte[]) chunks.remove();
        if (chunk.length == n) {
            return chunk;
        }
        i -= chunk.length;
        // copyOf pads or truncates the first chunk to n; with n 200 and chunks of 128 and 512, i
        // becomes 72 and 72 bytes are copied to offset 128. With n 0 the result is empty and the
        // loop is skipped.
        byte concat[] = Arrays.copyOf(chunk, n);
        int k;
        for (; i > 0; i -= k) {
            byte[] next = (byte[]) chunks.remove();
            k = Math.min(i, next.length);
            System.arraycopy(next, 0, concat, n - i, k);
        }
        return concat;
    }

    public static byte[] readAllBytes(InputStream stream) throws IOException {
        ArrayDeque<byte[]> deque = new ArrayDeque<>(20);
        int bufSize = ZERO;
        // With bufSize 0, highestOneBit gives 0, so the first buffer is 128 bytes.
        int bufLength = Math.min(8192, Math.max(128, Integer.highestOneBit(bufSize) * 2));
        for (int totalRead = 0; totalRead < Integer.MAX_VALUE - 8; ) {
            // The last buffer is shrunk so the total never passes the cap.
            byte[] buf = new byte[Math.min(bufLength, Integer.MAX_VALUE - 8 - totalRead)];
            deque.add(buf);
            for (int read = 0; read < buf.length; ) {
                int nread = stream.read(buf, read, buf.length - read);
                if (nread == -1) {
                    return concatChunks(deque, totalRead);
                }
                read += nread;
                totalRead += nread;
            }
            // Buffers grow fourfold below 4096 bytes and twofold after: 128, 512, 2048, 8192,
            // 16384.
            bufLength = CoroutineUtils.saturatedCast((long) bufLength * (bufLength < 4096 ? 4 : 2));
        }
        // At the cap, one more read decides whether the stream really ended or is too large.
        if (stream.read() == -1) {
            return concatChunks(deque, Integer.MAX_VALUE - 8);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
