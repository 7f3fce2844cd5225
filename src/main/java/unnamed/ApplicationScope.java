package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** The scope of the application's own coroutines: bound to no job, it lives as long as the process. */
public final class ApplicationScope implements CoroutineScope {
    public static final ApplicationScope scope = new ApplicationScope();

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
