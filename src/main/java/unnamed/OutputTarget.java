package unnamed;

/** Where the tracks of a transport stream are output. */
public interface OutputTarget {
}
