package unnamed;

/** Value of an indexed sample entry. */
public class SampleValue {
}
