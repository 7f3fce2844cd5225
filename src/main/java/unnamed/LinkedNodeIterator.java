/*
 * Walks a TaskList's linked nodes from head to tail and keeps its place when the node it last
 * returned is removed.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends BaseNodeIterator implements Iterator {
    public LinkedNode current;
    public final TaskList list;
    public boolean atStart = true;

    public LinkedNodeIterator(TaskList taskList) {
        this.list = taskList;
    }

    @Override
    public final void onNodeRemoved(LinkedNode linkedNode) {
        // Steps back to the removed node's predecessor, or to the start state if it had none. The
        // next call to next() then reads the following node through that predecessor's next link
        // or through the list head.
        if (linkedNode == this.current) {
            LinkedNode previous = linkedNode.previous;
            this.current = previous;
            this.atStart = previous == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atStart) {
            return this.list.head != null;
        }
        LinkedNode linkedNode = this.current;
        return (linkedNode == null || linkedNode.next == null) ? false : true;
    }

    @Override
    public final Object next() {
        LinkedNode linkedNode;
        if (this.atStart) {
            this.atStart = false;
            linkedNode = this.list.head;
        } else {
            LinkedNode previous = this.current;
            linkedNode = previous == null ? null : previous.next;
        }
        this.current = linkedNode;
        return linkedNode;
    }
}
