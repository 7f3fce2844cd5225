package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Key of a coroutine context element. */
public interface Listener extends CoroutineContext.Key<CoroutineContext.Element> {
}
