/*
 * Links a child job to its parent: invoke passes the parent's cancellation down to the child, and
 * handleException reports a child's failure upward, returning the parent's childCancelled answer.
 */
package unnamed;

import kotlinx.coroutines.ChildJob;

public final class ChildJobNode extends CompletionNode implements ChildCancellationHandle {
   public final ChildJob childJob;

   public ChildJobNode(ChildJob childJob) {
      this.childJob = childJob;
   }

   @Override
   public final boolean handleException(Throwable cause) {
      return this.parentJob().childCancelled(cause);
   }

   @Override
   public final boolean invokeOnCancellation() {
      return true;
   }

   @Override
   public final void invoke(Throwable cause) {
      this.childJob.parentCancelled(this.parentJob());
   }
}
