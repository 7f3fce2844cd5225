package unnamed;

/** An immutable map of size entries, its keys and values stored alternately in keysAndValues. */
public final class ArrayBackedMap {
    public final Object[] keysAndValues;
    public final int size;

    public ArrayBackedMap(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }
}
