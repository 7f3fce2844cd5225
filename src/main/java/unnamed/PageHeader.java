package unnamed;

import java.io.EOFException;
import java.io.IOException;

/** The header of an Ogg page: header type flags, granule position and the header and body sizes. */
public final class PageHeader {
    private static final int CAPTURE_PATTERN = 0x4F676753;

    public int type;
    public long granulePosition;
    public int segmentCount;
    public int headerSize;
    public int bodySize;
    private final ByteBuffer2 scratch = new ByteBuffer2(255);

    /** Skips to the next "OggS" capture pattern before limit (-1 for none); false if none is found. */
    public boolean skipToNextPage(SeekableInput input, long limit) throws IOException {
        scratch.reset(4);
        while ((limit == -1 || input.getPosition() + 4 < limit) && peek(input, 4, true)) {
            scratch.setPosition(0);
            if (scratch.readInt() == CAPTURE_PATTERN) {
                input.resetPeekPosition();
                return true;
            }
            input.resetPeekPosition();
            input.skipFully(1);
        }
        return false;
    }

    /** Peeks the page header at the read position; false (or, unless quiet, an exception) when there is none. */
    public boolean populate(SeekableInput input, boolean quiet) throws IOException {
        type = 0;
        granulePosition = 0;
        segmentCount = 0;
        headerSize = 0;
        bodySize = 0;
        scratch.reset(27);
        if (!peek(input, 27, quiet) || scratch.readInt() != CAPTURE_PATTERN) {
            return false;
        }
        if (scratch.readUnsignedByte() != 0) {
            if (quiet) {
                return false;
            }
            throw new ParseException("unsupported bit stream revision");
        }
        type = scratch.readUnsignedByte();
        for (int i = 0; i < 8; i++) {
            granulePosition |= (long) scratch.readUnsignedByte() << (8 * i);
        }
        scratch.skipBytes(12);
        segmentCount = scratch.readUnsignedByte();
        headerSize = 27 + segmentCount;
        scratch.reset(segmentCount);
        if (!peek(input, segmentCount, quiet)) {
            return false;
        }
        for (int i = 0; i < segmentCount; i++) {
            bodySize += scratch.readUnsignedByte();
        }
        return true;
    }

    private boolean peek(SeekableInput input, int length, boolean quiet) throws IOException {
        try {
            return input.peekFully(scratch.data, 0, length, quiet);
        } catch (EOFException e) {
            if (quiet) {
                return false;
            }
            throw e;
        }
    }
}
