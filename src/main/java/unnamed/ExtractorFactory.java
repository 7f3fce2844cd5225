/*
 * Abstract source of extractors: it reports whether it accepts an input and supplies the extractor
 * objects for that input.
 */
package unnamed;

public abstract class ExtractorFactory {
    public abstract boolean canHandle(ExtractorInput extractorInput);

    public abstract Continuation[] getExtractors(ExtractorInput extractorInput);
}
