package unnamed;

import java.util.LinkedHashMap;

/** A map that may only be changed while marked mutable; a new empty one is mutable. */
public final class MutableMapField extends LinkedHashMap<Object, Object> {
    public boolean mutable;

    public MutableMapField() {
        this.mutable = true;
    }

    public MutableMapField(MutableMapField other) {
        super(other);
    }

    public void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
