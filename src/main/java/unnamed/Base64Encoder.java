/*
 * Encodes bytes as Base64-style text over a caller-supplied 64-character alphabet with '=' as
 * padding, writing whole three-byte groups here and passing any one- or two-byte remainder to the
 * inherited tail encoder.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends BaseEncoder {
    public Base64Encoder(String name, String alphabetChars) {
        super(new Alphabet(name, alphabetChars.toCharArray()), Character.valueOf('='));
        // One character per 6-bit value, so the alphabet must hold exactly 64.
        ArgumentChecks.checkArgument(alphabetChars.length() == 64);
    }

    @Override
    public final void encode(StringBuilder builder, byte[] bytes, int length) throws IOException {
        int offset = 0;
        ArgumentChecks.checkBounds(0, length, bytes.length);
        int remaining = length;
        // Encodes each full group of three bytes into four characters.
        while (remaining >= 3) {
            int thirdIndex = offset + 2;
            // Packs three bytes big-endian into 24 bits; bytes 0x4D 0x61 0x6E give 0x4D616E, which
            // splits into indices 19, 22, 5 and 46.
            int bits = ((bytes[offset + 1] & 255) << 8) | ((bytes[offset] & 255) << 16) | (bytes[thirdIndex] & 255);
            offset += 3;
            remaining -= 3;
            Alphabet alphabet = this.alphabet;
            char[] chars = alphabet.chars;
            char[] chars2 = alphabet.chars;
            ((Appendable) builder).append(chars[bits >>> 18]);
            ((Appendable) builder).append(chars2[(bits >>> 12) & 63]);
            ((Appendable) builder).append(chars2[(bits >>> 6) & 63]);
            ((Appendable) builder).append(chars2[bits & 63]);
        }
        if (offset < length) {
            encodeTail(builder, bytes, offset, length - offset);
        }
    }
}
