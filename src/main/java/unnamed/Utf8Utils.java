/*
 * UTF-8 helpers. A processor is chosen once per class load from platform capabilities. The other
 * methods pack a partial multi-byte sequence at the end of a buffer into one int, or return -1
 * when the bytes cannot continue a sequence.
 */
package unnamed;

public abstract class Utf8Utils {
    public static final Utf8ProcessorImpl PROCESSOR;

    static {
        Utf8ProcessorImpl processor;
        // The processor built with 1 is used only when unsafe buffer and array access both work
        // and the platform is not restricted. Otherwise the one built with 0 is used.
        if (UnsafeAccess.byteBufferSupported && UnsafeAccess.arraySupported && !PlatformCheck.isRestricted()) {
            processor = new Utf8ProcessorImpl(1);
        } else {
            processor = new Utf8ProcessorImpl(0);
        }
        PROCESSOR = processor;
    }

    /**
     * The byte before i is the lead byte, and i2 - i counts the bytes that follow it before the
     * limit. Zero trailing bytes returns the lead byte itself, or -1 if it is above -12.
     */
    public static int incompleteCharCode(byte[] bArr, int i, int i2) {
        byte b = bArr[i - 1];
        int i3 = i2 - i;
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 == 2) {
                    return threeByteCode(b, bArr[i], bArr[i + 1]);
                }
                // More than two trailing bytes is treated as impossible here and fails hard.
                throw new AssertionError();
            } else {
                return twoByteCode(b, bArr[i]);
            }
        } else if (b > -12) {
            return -1;
        } else {
            return b;
        }
    }

    public static int twoByteCode(int i, int i2) {
        if (i <= -12 && i2 <= -65) {
            // The first byte sits in the low bits and the next is XORed in shifted by 8. Any byte
            // out of range gives -1.
            return i ^ (i2 << 8);
        }
        return -1;
    }

    public static int threeByteCode(int i, int i2, int i3) {
        // The same packing with a third byte shifted by 16. All three byte limits must hold.
        if (i <= -12 && i2 <= -65 && i3 <= -65) {
            return (i ^ (i2 << 8)) ^ (i3 << 16);
        }
        return -1;
    }
}
