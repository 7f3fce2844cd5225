/*
 * A disposable handle that can be offered exceptions and reports its parent Job.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface CoroutineJob extends DisposableHandle {
    boolean handleException(Throwable throwable);

    Job getParent();
}
