package unnamed;

import java.util.AbstractSet;

/** Base of the entry-set views. */
public abstract class AbstractEntrySet extends AbstractSet {
}
