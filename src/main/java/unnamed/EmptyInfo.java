package unnamed;

/** An immutable list backed by an array it never changes. */
public final class EmptyInfo extends MediaPeriodInfo {
    public final Object[] elements;

    public EmptyInfo(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
