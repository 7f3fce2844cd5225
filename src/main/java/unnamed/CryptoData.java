package unnamed;

/** Encryption data of a TrueHD chunk. */
public class CryptoData extends SampleCryptoData {
}
