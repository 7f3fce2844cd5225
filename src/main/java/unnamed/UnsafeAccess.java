package unnamed;

import java.nio.Buffer;

/** Which raw-memory reads MemoryHelper's Unsafe allows: on arrays, and on direct byte buffers. */
public final class UnsafeAccess {
    public static final boolean arraySupported = MemoryHelper.UNSAFE != null && MemoryHelper.useFastPath;
    public static final boolean byteBufferSupported = arraySupported && hasBufferAddress();

    private static boolean hasBufferAddress() {
        try {
            Buffer.class.getDeclaredField("address");
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
