package unnamed;

/** The flatbuffer root table listing the metadata of every emoji. */
public class MetadataListTable extends FlatTable {
}
