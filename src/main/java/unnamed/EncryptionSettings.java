package unnamed;

/** Encryption of samples: key id, cipher mode and the encrypted and clear blocks of the pattern. */
public class EncryptionSettings extends SampleCryptoData {
    public byte[] encryptionKey;
    public int cryptoMode;
    public int encryptedBlocks;
    public int clearBlocks;
}
