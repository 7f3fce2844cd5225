package unnamed;

import java.util.AbstractList;

/** An immutable list. */
public abstract class ci0 extends AbstractList<Object> {
    /** Whether the list is a view of part of a larger array. */
    public boolean j() {
        return false;
    }
}
