package unnamed;

/** Encryption data of a sample. */
public class SampleCryptoData {
}
