package unnamed;

/** A stream of samples of one track of a media period. */
public class SampleStream {
}
