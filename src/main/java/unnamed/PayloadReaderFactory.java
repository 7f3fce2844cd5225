package unnamed;

/** Creates the readers of transport stream payloads. */
public interface PayloadReaderFactory {
}
