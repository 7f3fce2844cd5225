package unnamed;

/** The reverse order of the comparator it wraps. */
public final class ComparatorWrapper extends ReversedComparator {
    public final ReversedComparator forward;

    public ComparatorWrapper(ReversedComparator forward) {
        this.forward = forward;
    }

    @Override
    public int compare(Object a, Object b) {
        return this.forward.compare(b, a);
    }
}
