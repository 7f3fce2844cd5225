/*
 * Holds a SuspendRunner's saved state across suspension. On resume, invokeSuspend stores the
 * result, flags resultFlags and calls owner.execute again, passing this object so execute can read
 * what was stored.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {

  public Object state;
  public Object context;
  public int stateMark;
  public int stateIndex;
  public Object result;
  public int resultFlags;
  public final SuspendRunner owner;

  public SuspendStateMachine(SuspendRunner owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // mark the continuation as resumed before re-entering the owner
    resultFlags |= 0x80000000;
    return owner.execute(null, this);
  }

}
