/*
 * Context wrapper built with no base context; checkResources reads the context's resources and the
 * static ww1.a only when the resources are not a br1.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ContextBase extends ContextWrapper {
    public static final Object EMPTY = null;

    protected ContextBase() {
        super(null);
    }

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof br1)) {
            context.getResources();
            // static read; the value itself is not used
            int unusedValue = ww1.a;
        }
    }
}
