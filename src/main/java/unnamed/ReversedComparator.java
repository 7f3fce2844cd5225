/*
 * Abstract comparator base whose reverse method returns a ComparatorWrapper around this
 * comparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class ReversedComparator implements Comparator {
    public ReversedComparator() {
    }

    public ReversedComparator reverse() {
        return new ComparatorWrapper(this);
    }

    public ReversedComparator(int i) {
    }
}
