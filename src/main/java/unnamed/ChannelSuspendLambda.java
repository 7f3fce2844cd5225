/*
 * Holds the continuation state of a suspend call into SuspendRunner, keeping its locals and resume
 * label across suspension. On resume it stores the result, sets the sign bit of label, and
 * re-enters execute with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class ChannelSuspendLambda extends ContinuationImpl {
  public Object scope;
  public Object flow;
  public Job parentJob;
  public Object result;
  public int label;
  public Object firstArg, secondArg;
  public final SuspendRunner owner;

  public ChannelSuspendLambda(SuspendRunner owner,
                       Continuation parent) {
    super(parent);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.label |= -2147483648;
    return owner.execute(null, this);
  }
}
