package unnamed;

/** Input that extractors read a stream from. */
public abstract class ExtractorInput {
}
