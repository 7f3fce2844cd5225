package unnamed;

import java.io.IOException;

/** Encodes bytes as text, a fixed number of bits per character of the alphabet, with optional padding. */
public abstract class BaseEncoder {
    public final Alphabet alphabet;
    public final Character paddingChar;

    public BaseEncoder(Alphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public abstract void encode(StringBuilder builder, byte[] bytes, int length) throws IOException;

    /** Encodes bytes[offset, offset + length), at most one chunk, then pads the chunk. */
    public final void encodeTail(StringBuilder builder, byte[] bytes, int offset, int length) {
        ArgumentChecks.checkBounds(offset, offset + length, bytes.length);
        int bitsPerChar = Integer.numberOfTrailingZeros(alphabet.chars.length);
        int mask = alphabet.chars.length - 1;
        // A chunk is the fewest whole bytes that split into whole characters, e.g. 3 for 6 bits.
        int bytesPerChunk = bitsPerChar / Math.min(8, Integer.lowestOneBit(bitsPerChar));
        ArgumentChecks.checkArgument(length <= bytesPerChunk);
        long bitBuffer = 0;
        for (int i = 0; i < length; i++) {
            bitBuffer |= bytes[offset + i] & 0xFF;
            bitBuffer <<= 8;
        }
        int bitOffset = (length + 1) * 8 - bitsPerChar;
        int bitsProcessed = 0;
        while (bitsProcessed < length * 8) {
            builder.append(alphabet.chars[(int) (bitBuffer >>> (bitOffset - bitsProcessed)) & mask]);
            bitsProcessed += bitsPerChar;
        }
        if (paddingChar != null) {
            while (bitsProcessed < bytesPerChunk * 8) {
                builder.append(paddingChar.charValue());
                bitsProcessed += bitsPerChar;
            }
        }
    }
}
