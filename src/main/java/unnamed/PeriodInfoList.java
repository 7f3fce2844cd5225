package unnamed;

/** An immutable list over an array. */
public final class PeriodInfoList<E> extends MediaPeriodInfo<E> {
    public static final PeriodInfoList<Object> EMPTY = new PeriodInfoList<>(new Object[0]);

    private final Object[] items;

    public PeriodInfoList(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
