package unnamed;

import java.util.Iterator;

/** TransformedIterator under the name MappingListIterator uses. */
public abstract class TransformingIterator extends TransformedIterator {
    public TransformingIterator(Iterator backingIterator) {
        super(backingIterator);
    }
}
