package unnamed;

/** Key of an indexed sample entry. */
public class SampleKey {
}
