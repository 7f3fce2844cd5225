package unnamed;

/** Path data node arrays: whether two can be morphed and copying one. */
public final class y3 {
    /** Same length, and each pair of nodes has the same command and parameter count. */
    public static boolean b(i21[] from, i21[] to) {
        if (from == null || to == null || from.length != to.length) {
            return false;
        }
        for (int i = 0; i < from.length; i++) {
            if (from[i].a != to[i].a || from[i].b.length != to[i].b.length) {
                return false;
            }
        }
        return true;
    }

    public static i21[] h(i21[] nodes) {
        i21[] copy = new i21[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            copy[i] = new i21(nodes[i].a, nodes[i].b.clone());
        }
        return copy;
    }
}
