package unnamed;

import java.util.List;

/** Small collection helpers. */
public final class CommonHelpers {
    /** The last element; fails on an empty list. */
    public static <T> T last(List<T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
