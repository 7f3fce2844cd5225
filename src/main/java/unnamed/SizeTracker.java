package unnamed;

import java.util.Map;

/** A multimap's backing map (key to value collection) and its total number of values. */
public final class SizeTracker {
    public final Map backingMap;
    public int totalSize;

    public SizeTracker(Map backingMap) {
        this.backingMap = backingMap;
    }
}
