package unnamed;

import android.media.MediaCodec;
import android.os.Build;

/** Encryption of one sample, kept in step with the framework CryptoInfo MediaCodec reads. */
public final class SampleEncryption {
    public byte[] iv;
    public byte[] key;
    public int mode;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public int numSubSamples;
    public int encryptedBlocks;
    public int clearBlocks;
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
    /** The CryptoInfo and its pattern (API 24+), else null. */
    public final Owner patternHolder = Build.VERSION.SDK_INT >= 24 ? new Owner(frameworkCryptoInfo, new MediaCodec.CryptoInfo.Pattern(0, 0)) : null;
}
