/*
 * Wraps a CancellationHandler as a completion node that asks to run on cancellation and passes the
 * cause to the handler at most once, even under concurrent calls.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellingHandlerNode extends CompletionNode {
   /**
    * Atomic updater over the volatile int below; its name string must match that field's declared
    * name.
    */
   public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancellingHandlerNode.class, "_invoked$volatile");
   private volatile int _invoked$volatile;
   public final CancellationHandler handler;

   public CancellingHandlerNode(CancellationHandler handler) {
      this.handler = handler;
   }

   @Override
   public final boolean invokeOnCancellation() {
      return true;
   }

   @Override
   public final void invoke(Throwable cause) {
      // The handler runs at most once
      if (invokedUpdater.compareAndSet(this, 0, 1)) {
         this.handler.onCancel(cause);
      }

   }
}
