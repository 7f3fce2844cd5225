/*
 * A serializable holder of three final, possibly null components, compared, hashed and printed by
 * all three.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Triple<A, B, C> implements Serializable {

    public final A first;
    public final B second;
    public final C third;

    public Triple(A a, B b, C c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        // areEqual treats two nulls as equal, so null components compare normally.
        return Intrinsics.areEqual(first, triple.first) && Intrinsics.areEqual(second, triple.second) && Intrinsics.areEqual(third, triple.third);
    }

    public final int hashCode() {
        int i = 0;
        A a = this.first;
        // The hash is (h1 * 31 + h2) * 31 + h3, using 0 for a null part; for hashes 1, 2 and 3
        // that gives 961 + 62 + 3 = 1026.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        int hashCode2 = (hashCode + (b == null ? 0 : b.hashCode())) * 31;
        C c = this.third;
        if (c != null) {
            i = c.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
