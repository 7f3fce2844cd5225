package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A value of a layout run that resolves once and then updates the nodes depending on it. */
public class ResolvableNode {
    public final LayoutRun run;
    public int type;
    public boolean resolved;
    public int value;
    public final List<Updatable> dependents = new ArrayList<>();

    public ResolvableNode(LayoutRun run) {
        this.run = run;
    }

    public void resolve(int value) {
        if (resolved) {
            return;
        }
        resolved = true;
        this.value = value;
        for (Updatable node : dependents) {
            node.update(node);
        }
    }
}
