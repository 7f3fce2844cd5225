package unnamed;

import androidx.core.util.Consumer;

/** A consumer of values of any type. */
public interface ResultConsumer extends Consumer<Object> {
}
