package unnamed;

import java.util.AbstractList;

/** An immutable list. */
public abstract class ci0 extends AbstractList<Object> {
}
