/*
 * A resolvable node whose type is 2 under a HorizontalRun parent and 3 under any other parent.
 */
package unnamed;

import java.util.Iterator;

public class CompletionNotifier extends ResolvableNode {

    public int bufferedCount;

    public CompletionNotifier(LayoutRun parent) {
        super(parent);
        if (parent instanceof HorizontalRun) {
            this.type = 2;
        } else {
            this.type = 3;
        }
    }

    @Override
    public final void resolve(int size) {
        // Only the first resolve counts; later calls keep the stored value and notify no
        // dependents again.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = size;
        Iterator it = this.dependents.iterator();
        while (it.hasNext()) {
            Updatable updatable = (Updatable) it.next();
            updatable.update(updatable);
        }
    }

}
