/*
 * Reads and writes primitive fields at raw offsets. Floats and doubles go through Unsafe as their
 * int and long bit patterns. Booleans and bytes go through MemoryHelper, whose useFastPath flag
 * picks the fast or slow routine on every call.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    @Override
    public final double getDouble(Object target, long offset) {
        Unsafe unsafe;
        unsafe = (Unsafe) this.unsafe;
        // Reads the 8 bytes as a long and reinterprets them, so stored bits 0x3FF0000000000000
        // read back as 1.0.
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }

    @Override
    public final float getFloat(Object target, long offset) {
        Unsafe unsafe;
        unsafe = (Unsafe) this.unsafe;
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        return MemoryHelper.useFastPath ? MemoryHelper.getBooleanFast(target, offset) : MemoryHelper.getBooleanSlow(target, offset);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (MemoryHelper.useFastPath) {
            // A boolean is stored as a single byte, 1 for true and 0 for false.
            MemoryHelper.putByteFast(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            MemoryHelper.putByteSlow(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (MemoryHelper.useFastPath) {
            MemoryHelper.putByteFast(target, offset, value);
        } else {
            MemoryHelper.putByteSlow(target, offset, value);
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        Unsafe unsafe;
        unsafe = (Unsafe) this.unsafe;
        // doubleToLongBits collapses every NaN to one canonical bit pattern before the write.
        unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        Unsafe unsafe;
        unsafe = (Unsafe) this.unsafe;
        unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }

    public UnsafeMemoryAccessor(Object unsafe) {
        super(unsafe);
    }
}
