/*
 * Supplies a fresh ArrayList for each get() call, presized to expectedSize, which the only
 * constructor fixes at 2.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListFactory implements ContainerFactory, Serializable {
    public final int expectedSize;

    @Override
    public final Object get() {
        return new ArrayList(this.expectedSize);
    }

    public ArrayListFactory() {
        CoroutineBuilders.checkNonNegative(2, "expectedValuesPerKey");
        this.expectedSize = 2;
    }
}
