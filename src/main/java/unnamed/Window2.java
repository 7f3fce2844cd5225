package unnamed;

import java.util.List;

/** A window of a list: its items from start (inclusive) to end (exclusive). */
public final class Window2 {
    public final List<?> items;
    public final int start;
    public final int end;

    public Window2(List<?> items, int start, int end) {
        this.items = items;
        this.start = start;
        this.end = end;
    }
}
