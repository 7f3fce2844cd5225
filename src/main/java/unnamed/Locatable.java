package unnamed;

/**
 * An entry of a Metadata2. By default it wraps no format or bytes and adds nothing to the media
 * metadata; each getter and writer has the two names its implementers use.
 */
public interface Locatable {
    default Metadata getAttributes() {
        return null;
    }

    default Metadata getMetadata() {
        return null;
    }

    default byte[] toBytes() {
        return null;
    }

    default byte[] getWrappedMetadataBytes() {
        return null;
    }

    default void writeTo(Writer writer) {
    }

    default void populateMetadata(Writer writer) {
    }
}
