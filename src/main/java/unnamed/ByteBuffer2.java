/*
 * Callers point it at an array with reset or write, then read fields that advance position;
 * bytesLeft is limit minus position. The reads compare nothing with limit, so only the array's own
 * bounds stop them. All multi-byte reads are big-endian except readLittleEndianUnsignedInt.
 */
package unnamed;

import java.util.Arrays;

/** A byte array read big-endian from a position up to a limit. */
public final class ByteBuffer2 {
    public byte[] data;
    public int position;
    public int limit;

    public ByteBuffer2() {
        this.data = new byte[0];
    }

    public ByteBuffer2(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /**
     * Keeps the current array when it is at least limit long, so its old bytes remain readable.
     * Only a shorter array is replaced, by a new zero-filled one.
     */
    public void reset(int limit) {
        reset(data.length < limit ? new byte[limit] : data, limit);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Reads source from its start up to length. */
    public void write(byte[] source, int length) {
        reset(source, length);
    }

    /**
     * Grows by copying, so the bytes and position stay as they were and limit is not changed.
     */
    public void ensureCapacity(int minimumCapacity) {
        if (minimumCapacity > data.length) {
            data = Arrays.copyOf(data, minimumCapacity);
        }
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skip(int bytes) {
        position += bytes;
    }

    public void skipBytes(int bytes) {
        position += bytes;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /**
     * Java evaluates the left read first, so the first byte becomes the high byte: 0x01 then 0x02
     * gives 258.
     */
    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /**
     * Leaves position unchanged; readInt is the variant that advances it by 4.
     */
    public int peekInt() {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }

    public int readInt() {
        int value = peekInt();
        position += 4;
        return value;
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    /**
     * Rejects values with the top bit set, e.g. bytes FF 00 00 00, which read as -16777216.
     */
    public int readUnsignedIntToInt() {
        int value = readInt();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    /**
     * The first byte is the lowest, so 01 00 00 00 gives 1. The last byte is widened to long
     * before its shift, so 0x80 or more lands in bit 31 without going negative.
     */
    public long readLittleEndianUnsignedInt() {
        return (readUnsignedByte() | readUnsignedByte() << 8 | readUnsignedByte() << 16) | (long) readUnsignedByte() << 24;
    }

    public String readString(int length) {
        String value = new String(data, position, length, java.nio.charset.StandardCharsets.UTF_8);
        position += length;
        return value;
    }

    /**
     * readUnsignedInt masks each half, which stops the low word from sign-extending over the high
     * word.
     */
    public long readLong() {
        return readUnsignedInt() << 32 | readUnsignedInt();
    }

    public long readUnsignedLongToLong() {
        long value = readLong();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }
}
