/*
 * Holds a history list with the index of its current entry and checks in the constructor that the
 * pair is consistent. Equality and hashing use both fields, so two instances match when the
 * indexes are equal and the lists compare equal through Intrinsics.areEqual.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * Navigation event history state: the merged history and the index of its current entry, which
 * is -1 when the history is empty.
 */
public final class NavigationEventHistory {
    public final List mergedHistory;
    public final int currentIndex;

    public NavigationEventHistory(List mergedHistory, int currentIndex) {
        this.mergedHistory = mergedHistory;
        this.currentIndex = currentIndex;
        // An empty list is valid only with -1. An empty list with any other index falls through to
        // the exception.
        if (mergedHistory.isEmpty() && currentIndex == -1) {
            return;
        }
        // A non-empty list needs an index from 0 to size - 1. For example, size 3 allows 0, 1 or
        // 2, and -1 is rejected.
        if (!mergedHistory.isEmpty() && currentIndex >= 0 && currentIndex < mergedHistory.size()) {
            return;
        }
        // The range is built only for the message. For an empty list it prints as 0..-1.
        IntRange bounds = new IntRange(0, mergedHistory.size() - 1);
        throw new IllegalArgumentException(("Invalid 'NavigationEventHistory' state: " + " 'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '" + currentIndex + "', bounds = '" + bounds + "'.").toString());
    }

    /**
     * Creates an empty history.
     */
    public NavigationEventHistory() {
        // Passes the one empty state that the validating constructor accepts.
        this(CdnDefaults.EMPTY_LIST, -1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEventHistory.class != obj.getClass()) {
            return false;
        }
        NavigationEventHistory navigationEventHistory = (NavigationEventHistory) obj;
        if (this.currentIndex != navigationEventHistory.currentIndex) {
            return false;
        }
        return Intrinsics.areEqual(this.mergedHistory, navigationEventHistory.mergedHistory);
    }

    @Override
    public final int hashCode() {
        // Index times 31 plus the list hash, so index 2 adds 62. This agrees with equals, which
        // compares the same two fields.
        return this.mergedHistory.hashCode() + (this.currentIndex * 31);
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.mergedHistory + ")";
    }
}
