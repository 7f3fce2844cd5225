package unnamed;

/** An entry of media metadata; by default it wraps no format or bytes and adds nothing to a builder. */
public interface MetadataEntry extends Locatable {
    default TrackFormat wrappedFormat() {
        return null;
    }

    default byte[] wrappedBytes() {
        return null;
    }

    default void populate(MetadataBuilder builder) {
    }
}
