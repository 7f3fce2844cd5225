/*
 * Base for a coroutine context element that acts as its own one-entry context, keyed by the key
 * given at construction. get and minusKey compare against that key, fold applies the operation
 * once to this element, and plus defers to the library's default merge.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key value;

    public ContextElement(CoroutineContext.Key key) {
        this.value = key;
    }

    @Override
    public final Object fold(Object r, Function2 operation) {
        // There is a single element, so the fold operation runs exactly once, with the initial
        // value and this.
        return operation.invoke(r, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext ctx) {
        return CoroutineContext.DefaultImpls.plus(this, ctx);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.value;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        // For example, an element keyed K returns itself for get(K) and null for any other key.
        return Intrinsics.areEqual(this.getKey(), key) ? this : null;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        // Removing its own key leaves the empty context; removing any other key returns this
        // unchanged.
        return Intrinsics.areEqual(this.getKey(), key) ? EmptyCoroutineContext.INSTANCE : this;
    }
}
