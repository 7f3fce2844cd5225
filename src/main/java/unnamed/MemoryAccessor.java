/*
 * Declares typed reads and writes of object fields at raw offsets for subclasses to supply, with
 * the Unsafe reference from construction as the one shared state.
 */
package unnamed;

/** Reads and writes fields of objects at raw offsets through the sun.misc.Unsafe it keeps. */
public abstract class MemoryAccessor {
    /**
     * Typed as Object, so callers must cast it before calling Unsafe methods; being final, it is
     * fixed by the constructor.
     */
    public final Object unsafe;

    public MemoryAccessor(Object unsafe) {
        this.unsafe = unsafe;
    }

    public abstract boolean getBoolean(Object target, long offset);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract float getFloat(Object target, long offset);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract double getDouble(Object target, long offset);

    public abstract void putDouble(Object target, long offset, double value);
}
