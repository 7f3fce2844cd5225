/*
 * Reads timestamps out of fixed-layout headers in a byte stream. readTimestamp peeks nine bytes
 * and decodes a 33-bit time, and readInt decodes big-endian words. finishRead empties the scratch
 * buffer and rewinds the source's peek position once reading is done. The time fields start at the
 * unset marker.
 */
package unnamed;

public final class PacketReader {
    public final ByteBuffer2 buffer;
    public final int type;
    public boolean readFinished;
    public boolean firstTimestampRead;
    public boolean lastTimestampRead;
    public final TimestampShifter timestampShifter;
    public long firstTimestamp;
    public long lastTimestamp;
    public long duration;

    // -9223372036854775807L marks an unset time
    public PacketReader(int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.timestampShifter = new TimestampShifter(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.duration = -9223372036854775807L;
                this.buffer = new ByteBuffer2();
                return;
            default:
                this.timestampShifter = new TimestampShifter(0L);
                this.firstTimestamp = -9223372036854775807L;
                this.lastTimestamp = -9223372036854775807L;
                this.duration = -9223372036854775807L;
                this.buffer = new ByteBuffer2();
                return;
        }
    }

    public final void finishRead(InputSource inputSource) {
        switch (this.type) {
            case 0:
                ByteBuffer2 byteBuffer2 = this.buffer;
                byte[] bArr = BundleUtils.EMPTY_BYTE_ARRAY;
                byteBuffer2.getClass();
                // Resetting to the empty array drops any buffered bytes, so nothing is left to
                // read.
                byteBuffer2.reset(bArr, bArr.length);
                this.readFinished = true;
                inputSource.resetPeekPosition();
                return;
            default:
                ByteBuffer2 byteBuffer22 = this.buffer;
                byte[] bArr2 = BundleUtils.EMPTY_BYTE_ARRAY;
                byteBuffer22.getClass();
                byteBuffer22.reset(bArr2, bArr2.length);
                this.readFinished = true;
                inputSource.resetPeekPosition();
                return;
        }
    }

    // Reads a big-endian 32-bit integer at the given offset
    public static int readInt(byte[] bArr, int i) {
        // Example: bytes 00 00 01 02 at the offset give 258; four bytes must exist from i, or the
        // array access throws.
        return (bArr[i + 3] & 255) | ((bArr[i] & 255) << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8);
    }

    // Peeks 9 header bytes and decodes the 33-bit timestamp split across them, leaving the position unchanged
    public static long readTimestamp(ByteBuffer2 byteBuffer2) {
        int i = byteBuffer2.position;
        // With fewer than nine bytes left it returns the unset marker before reading anything.
        if (byteBuffer2.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] bArr = new byte[9];
        byteBuffer2.readBytes(bArr, 0, 9);
        // readBytes advanced the position by nine, and restoring it makes the call a peek.
        byteBuffer2.setPosition(i);
        byte b = bArr[0];
        // Fixed marker bits must hold: byte 0 must start with bits 01 and have bit 2 set, bytes 2
        // and 4 need bit 2, byte 5 needs bit 0, and byte 8 needs its low two bits; any mismatch
        // gives the unset marker.
        if ((b & 196) == 68 && (bArr[2] & 4) == 4 && (bArr[4] & 4) == 4 && (bArr[5] & 1) == 1 && (bArr[8] & 3) == 3) {
            long l = b;
            long l2 = bArr[2];
            // Bits are taken highest first from byte 0 (bits 5..3, then 1..0), byte 1, byte 2
            // (7..3, then 1..0), byte 3 and byte 4 (7..3); e.g. 44 00 04 00 0C 01 00 00 03 decodes
            // to 1.
            return ((bArr[1] & 255L) << 20) | ((l & 3L) << 28) | ((l & 56L) >> 3 << 30) | ((l2 & 3L) << 13) | ((l2 & 248L) >> 3 << 15) | ((bArr[3] & 255L) << 5) | ((bArr[4] & 248L) >> 3);
        }
        return -9223372036854775807L;
    }
}
