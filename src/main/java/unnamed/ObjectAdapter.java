package unnamed;

import java.io.IOException;

/** The fallback adapter (kind 0) for types without one of their own: it fails. */
public final class ObjectAdapter implements ValueAdapter {
    public final int kind;

    public ObjectAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void writeValue(Object value, Object writer) throws IOException {
        throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
