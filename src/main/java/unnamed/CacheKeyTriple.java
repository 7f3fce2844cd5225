/*
 * Immutable key made of an owner, a kind and a tag. Two keys are equal when all three fields
 * match, and the hash is computed once.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKeyTriple {
    public final Owner first;
    public final ContextualKind second;
    public final String tag;
    public final int hash;

    public CacheKeyTriple(Owner owner, ContextualKind type, String tag) {
        this.first = owner;
        this.second = type;
        this.tag = tag;
        // All fields are final, so the hash is computed here once and hashCode is only a field
        // read.
        this.hash = Arrays.hashCode(new Object[]{owner, type, tag});
    }

    @Override
    public final boolean equals(Object other) {
        // Null never matches. The same instance matches without comparing fields. Otherwise each
        // field pair goes through ObjectUtils.equal.
        if (other != null) {
            if (other != this) {
                if (!(other instanceof CacheKeyTriple)) {
                    return false;
                }
                CacheKeyTriple cacheKeyTriple = (CacheKeyTriple) other;
                if (!ObjectUtils.equal(this.first, cacheKeyTriple.first) || !ObjectUtils.equal(this.second, cacheKeyTriple.second) || !ObjectUtils.equal(this.tag, cacheKeyTriple.tag)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
