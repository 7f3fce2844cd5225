/*
 * Subclasses implement only get and so can be passed wherever a Kotlin Function0 is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A no-argument lambda whose invoke() returns get(). */
public abstract class LambdaBase extends Lambda<Object> implements Function0<Object> {
    /**
     * The arity goes straight to Kotlin's Lambda base and is not checked here.
     */
    public LambdaBase(int arity) {
        super(arity);
    }

    public abstract Object get();

    @Override
    public Object invoke() {
        return get();
    }
}
