package unnamed;

/** Builder of a format. */
public class MetadataBuilder {
}
