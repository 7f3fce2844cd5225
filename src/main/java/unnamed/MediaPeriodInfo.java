package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;

/** An immutable list (a ci0) with its factory methods. */
public abstract class MediaPeriodInfo extends ci0 {
    /** A list of the one element. */
    public static EmptyInfo of(Object element) {
        return new EmptyInfo(new Object[] {element});
    }

    /** A list of the collection's elements, in its order. */
    public static MediaPeriodInfo copyOf(Collection<?> elements) {
        return new EmptyInfo(elements.toArray());
    }

    /** A list of the collection's elements, sorted by the comparator. */
    public static EmptyInfo sortedCopyOf(Comparator<Object> comparator, Collection<?> elements) {
        Object[] sorted = elements.toArray();
        Arrays.sort(sorted, comparator);
        return new EmptyInfo(sorted);
    }
}
