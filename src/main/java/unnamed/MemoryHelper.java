package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Byte access for MemoryAccessor. The fast path uses Unsafe's byte methods; where Unsafe has none
 * (older Android), the slow path reads and rewrites the aligned int holding the byte.
 */
public final class MemoryHelper {
    public static final Unsafe UNSAFE = loadUnsafe();
    public static final boolean useFastPath = hasByteAccess();
    private static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static boolean hasByteAccess() {
        try {
            Unsafe.class.getMethod("getByte", Object.class, long.class);
            Unsafe.class.getMethod("putByte", Object.class, long.class, byte.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** Bit position of the byte at offset within its aligned int. */
    private static int shift(long offset) {
        return (BIG_ENDIAN ? (~(int) offset) & 3 : ((int) offset) & 3) << 3;
    }

    public static boolean getBooleanFast(Object target, long offset) {
        return UNSAFE.getByte(target, offset) != 0;
    }

    public static boolean getBooleanSlow(Object target, long offset) {
        return ((UNSAFE.getInt(target, offset & ~3) >>> shift(offset)) & 0xFF) != 0;
    }

    public static void putByteFast(Object target, long offset, byte value) {
        UNSAFE.putByte(target, offset, value);
    }

    public static void putByteSlow(Object target, long offset, byte value) {
        int shift = shift(offset);
        int word = UNSAFE.getInt(target, offset & ~3);
        UNSAFE.putInt(target, offset & ~3, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }
}
