package unnamed;

import java.util.AbstractList;

/** An immutable list. */
public abstract class MediaPeriodInfo<E> extends AbstractList<E> {
}
