package unnamed;

/** The emoji metadata loaded from a font: its root metadata list. */
public final class MetadataRepo {
    public final MetadataListTable metadata;

    public MetadataRepo(MetadataListTable metadata) {
        this.metadata = metadata;
    }
}
