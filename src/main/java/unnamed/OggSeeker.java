/*
 * Seeks by granule position in an Ogg stream between startPosition and endPosition through
 * repeated read calls. Each call returns a byte position to move to, -1 when idle, or a value of
 * -2 or less when a seek is done. A first pass learns the total granule count from the last page,
 * unless the constructor is given it. startSeek then sets up a search in which readInternal
 * narrows the byte bounds by interpolation, and a page-by-page scan ends it, with seekState
 * carrying the step between calls.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class OggSeeker implements PageSeeker {
    public long lowerBound;
    public long lowerGranule;
    public long initialPosition;
    public final StreamReader streamReader;
    public final long startPosition;
    public final long endPosition;
    public final PageHeader pageReader;
    public long targetGranule;
    public long upperBound;
    /**
     * The values are 0 for a last-page search not yet started, 1 for scanning to the last page, 2
     * for interpolating, 3 for the linear scan and 4 for idle.
     */
    public int seekState;
    public long totalGranules;
    public long upperGranule;

    public OggSeeker(StreamReader streamReader, long startPosition, long endPosition, long streamLength, long totalGranules, boolean skipLastPageSearch) {
        Preconditions.checkArgument(startPosition >= 0 && endPosition > startPosition);
        this.streamReader = streamReader;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        // The last-page search is skipped when the stream length equals the given range or the
        // caller asks to skip it, and then totalGranules comes from the argument.
        if (streamLength == endPosition - startPosition || skipLastPageSearch) {
            this.totalGranules = totalGranules;
            seekState = 4;
        } else {
            seekState = 0;
        }
        pageReader = new PageHeader();
    }


    @Override
    public final SeekMap createSeekMap() {
        if (totalGranules != 0) {
            return new OggSeekTable(this);
        }
        return null;
    }

    @Override
    public final long read(SeekableInput input) throws IOException {
        switch (seekState) {
            case 0:
                initialPosition = input.getPosition();
                seekState = 1;
                // Jumps to 65307 bytes before the end when that lies ahead, and otherwise falls
                // through to scan from the current position.
                long lastPageSearchPosition = endPosition - 65307;
                if (lastPageSearchPosition > initialPosition) {
                    return lastPageSearchPosition;
                }
                // fall through
            case 1:
                pageReader.type = 0;
                pageReader.granulePosition = 0;
                pageReader.segmentCount = 0;
                pageReader.headerSize = 0;
                pageReader.bodySize = 0;
                if (!pageReader.skipToNextPage(input, -1)) {
                    throw new EOFException();
                }
                pageReader.populate(input, false);
                input.skipFully(pageReader.headerSize + pageReader.bodySize);
                long granule = pageReader.granulePosition;
                // Read on until the page flagged 0x04 or the end of the stream, keeping the last granule seen.
                while ((pageReader.type & 0x04) != 0x04
                        && pageReader.skipToNextPage(input, -1L) && input.getPosition() < endPosition && pageReader.populate(input, true)) {
                    int pageSize = pageReader.headerSize + pageReader.bodySize;
                    try {
                        input.skipFully(pageSize);
                    } catch (EOFException e) {
                        break;
                    }
                    granule = pageReader.granulePosition;
                }
                // The last granule seen becomes the total, and the caller is sent back to where
                // the scan started.
                totalGranules = granule;
                seekState = 4;
                return initialPosition;
            case 2:
                long seekPosition = readInternal(input);
                if (seekPosition != -1) {
                    return seekPosition;
                }
                seekState = 3;
                // fall through
            case 3:
                // Advance page by page until the page past the target granule is reached.
                while (true) {
                    pageReader.skipToNextPage(input, -1L);
                    pageReader.populate(input, false);
                    if (pageReader.granulePosition > targetGranule) {
                        // The peek is reset so the page past the target stays unread.
                        input.resetPeekPosition();
                        seekState = 4;
                        // -(lowerGranule + 2) is at most -2, so it cannot be mistaken for a
                        // position or for the idle -1.
                        return -(lowerGranule + 2);
                    }
                    input.skipFully(pageReader.headerSize + pageReader.bodySize);
                    lowerBound = input.getPosition();
                    lowerGranule = pageReader.granulePosition;
                }
            case 4:
                return -1;
            default:
                Errors.unexpected();
                return 0L;
        }
    }


    @Override
    public final void startSeek(long granule) {
        // Clamp to the granules this seeker can reach.
        long targetGranule = Utils.constrain(granule, 0, totalGranules - 1);
        this.targetGranule = targetGranule;
        seekState = 2;
        lowerBound = startPosition;
        upperBound = endPosition;
        lowerGranule = 0;
        upperGranule = totalGranules;
    }

    private long readInternal(SeekableInput input) throws IOException {
        // When the bounds have met, the caller goes on to the linear scan.
        if (lowerBound == upperBound) {
            return -1;
        }

        long position = input.getPosition();
        if (!pageReader.skipToNextPage(input, upperBound)) {
            if (lowerBound == position) {
                throw new IOException("No ogg page can be found.");
            }
            // With no page before upperBound the search resumes from lowerBound, unless it already
            // started there, which means the range holds no page at all.
            return lowerBound;
        }
        pageReader.populate(input, false);
        input.resetPeekPosition();

        long granuleDistance = targetGranule - pageReader.granulePosition;
        int pageSize = pageReader.headerSize + pageReader.bodySize;
        // A page whose granule is less than 72000 below the target is close enough, so the linear
        // scan finishes from here.
        if (0 <= granuleDistance && granuleDistance < 72000) {
            return -1;
        }

        if (granuleDistance < 0) {
            upperBound = position;
            upperGranule = pageReader.granulePosition;
        } else {
            lowerBound = input.getPosition() + pageSize;
            lowerGranule = pageReader.granulePosition;
        }

        // With under 100000 bytes left, the bounds collapse and the linear scan starts at
        // lowerBound.
        if (upperBound - lowerBound < 100000) {
            upperBound = lowerBound;
            return lowerBound;
        }

        // Interpolate the next position from the granule distance, stepping back over the current page.
        long pageOffset = pageSize * (granuleDistance <= 0 ? 2L : 1L);

        long range = upperBound - lowerBound;
        // Bytes are scaled by granule distance over the granule span. For example, a range of
        // 1,000,000, a span of 10,000,000 and a distance of 4,000,000 give a skipSize of 400,000.
        long skipSize = range * granuleDistance / (upperGranule - lowerGranule);
        long seekPosition = input.getPosition() - pageOffset + skipSize;
        seekPosition = Utils.constrain(seekPosition, lowerBound, upperBound - 1);
        return seekPosition;
    }

}
