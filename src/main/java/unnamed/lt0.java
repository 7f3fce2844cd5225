package unnamed;

/** Identifies a media period of a timeline. */
public class lt0 {
}
