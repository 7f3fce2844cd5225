/*
 * Clears this releaser's own slot in the flow's ring buffer, holding the flow's lock. It does so
 * only while the index is still at or after the head and the slot still holds this object, then
 * lets the flow trim its tail.
 */
package unnamed;

public final class BufferSlotReleaser implements CoroutineContextElement {
  public final ErrorFlow queue;
  public final long index;
  public final Object value;
  public final Dispatcher node;

  public BufferSlotReleaser(ErrorFlow queue, long index, Object value, Dispatcher node) {
    this.queue = queue;
    this.index = index;
    this.value = value;
    this.node = node;
  }

  @Override 
  public void releaseSlot() {
    ErrorFlow flow = queue;
    synchronized (flow) {
      if (index >= flow.getHead()) {
        Object[] objArr = flow.buffer;
        long seenValue = index;
        // Masking with length minus one wraps the index into the buffer, so with length 8, index
        // 13 maps to slot 5.
        long slotPosition = objArr.length - 1 & seenValue;
        if (objArr[(int) slotPosition] == this) {
          BufferSlots.setAt(objArr, seenValue, BufferSlots.NO_VALUE);
          flow.cleanupTail();
        }
      }
    } 
  }
}
