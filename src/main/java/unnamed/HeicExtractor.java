/*
 * Scans a stream of top-level boxes, skipping each one until it reaches the box whose type matches
 * the constant tested in read. It then publishes one track with MIME type image/heic, whose
 * metadata records that box's byte range, and hands further parsing to a ChildExtractor that reads
 * through a SampleReader offset by mdatStart. read runs a state machine on the state field: 0
 * reads a header, 1 skips a body, 2 sniffs and sets up the child, 3 delegates to it, and 4 reports
 * end of input. init must supply the output before read runs, since every use of output goes
 * through requireNonNull.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class HeicExtractor implements Extractor {
    /**
     * Scratch space for one box header: 8 bytes of size and type, plus 8 more for an extended
     * 64-bit size.
     */
    public final ByteBuffer2 headerBuffer;
    /**
     * Header bytes consumed for the current box: 0 means a new header must be read next, 8
     * normally, 16 with an extended size.
     */
    public int headerSize;
    public long atomSize;
    public int atomType;
    public ExtractorOutput output;
    /**
     * Stays -1 until the target box is found, then holds the absolute input position just after
     * its header.
     */
    public long mdatStart;
    public int state;
    public ExtractorInput input;
    public SampleReader sampleReader;
    public ChildExtractor childExtractor;

    public HeicExtractor() {
        ByteBuffer2 byteBuffer2 = new ByteBuffer2(16);
        this.headerBuffer = byteBuffer2;
        this.mdatStart = -1L;
        this.state = 0;
    }

    @Override // unnamed.Extractor
    public final void release() {
        // Only drops the child reference; nothing else is called on the child.
        ChildExtractor childExtractor = this.childExtractor;
        if (childExtractor != null) {
            Objects.requireNonNull(childExtractor);
            this.childExtractor = null;
        }
    }

    @Override // unnamed.Extractor
    public final boolean sniff(ExtractorInput extractorInput) {
        return FileTypeSniffer.sniff((StreamInput) extractorInput, true);
    }

    @Override // unnamed.Extractor
    public final Extractor getImplementation() {
        return this;
    }

    @Override // unnamed.Extractor
    public final void seek(long j, long j2) {
        // A seek to position 0 restarts the box scan and forgets the child. The next read
        // therefore looks for the target box again and builds a fresh child in state 2.
        if (j == 0) {
            this.state = 0;
            this.headerSize = 0;
            this.mdatStart = -1L;
            if (this.childExtractor != null) {
                this.childExtractor = null;
                return;
            }
            return;
        }
        // Other positions only matter once the child is active, and they are forwarded to it
        // unchanged.
        if (this.state == 3) {
            ChildExtractor childExtractor = this.childExtractor;
            Objects.requireNonNull(childExtractor);
            childExtractor.seek(j, j2);
        }
    }

    @Override // unnamed.Extractor
    public final List getDetails() {
        Placeholder placeholder = MediaPeriodInfo.PLACEHOLDER;
        // No details are reported; the list is empty in every state.
        return EmptyInfo.EMPTY;
    }

    @Override // unnamed.Extractor
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws ParseException {
        while (true) {
            int i = this.state;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i == 4) {
                                return -1;
                            }
                            Errors.unreachable();
                            return 0;
                        }
                        // The reader wraps the input at offset mdatStart. It is rebuilt when the
                        // caller passes a different input object, as can happen after a seek.
                        if (this.sampleReader == null || extractorInput != this.input) {
                            this.input = extractorInput;
                            this.sampleReader = new SampleReader(extractorInput, this.mdatStart);
                        }
                        ChildExtractor childExtractor = this.childExtractor;
                        Objects.requireNonNull(childExtractor);
                        int iF = childExtractor.read(this.sampleReader, positionHolder);
                        // When the child returns 1, its positionHolder value is shifted by
                        // mdatStart (the same offset the SampleReader applies) before being handed
                        // back to the caller.
                        if (iF == 1) {
                            positionHolder.position += this.mdatStart;
                        }
                        return iF;
                    }
                    if (this.childExtractor == null) {
                        // The child is created once and kept across seeks that don't go back to 0.
                        this.childExtractor = new ChildExtractor(Defaults.DEFAULT, 8);
                    }
                    SampleReader sampleReader = new SampleReader(extractorInput, this.mdatStart);
                    this.sampleReader = sampleReader;
                    // Sniffing reads through a reader positioned at mdatStart. If the child
                    // recognises the data, it is initialised and state 3 delegates all later reads
                    // to it. Otherwise the track list is closed with an unseekable map and state 4
                    // ends extraction.
                    if (this.childExtractor.sniff(sampleReader)) {
                        this.childExtractor.init(new SampleReader(3, this.mdatStart, Objects.requireNonNull(this.output)));
                        this.state = 3;
                    } else {
                        ExtractorOutput extractorOutput2 = this.output;
                        Objects.requireNonNull(extractorOutput2);
                        extractorOutput2.endTracks();
                        this.output.setSeekMap(new UnseekableMap(-9223372036854775807L));
                        this.state = 4;
                    }
                } else {
                    // State 1 skips the rest of a box that isn't the target. Example: a 40-byte
                    // box with an 8-byte header skips 32 bytes, then the loop returns to reading
                    // the next header without returning.
                    extractorInput.skipFully((int) (this.atomSize - this.headerSize));
                    this.headerSize = 0;
                    this.state = 0;
                }
            } else {
                int i2 = this.headerSize;
                ByteBuffer2 byteBuffer2 = this.headerBuffer;
                if (i2 == 0) {
                    // If no header can be read, extraction ends here: tracks are closed, an
                    // unseekable map is set, and -1 is returned.
                    if (!extractorInput.tryReadFully(byteBuffer2.data, 0, 8, true)) {
                        ExtractorOutput extractorOutput3 = this.output;
                        Objects.requireNonNull(extractorOutput3);
                        extractorOutput3.endTracks();
                        this.output.setSeekMap(new UnseekableMap(-9223372036854775807L));
                        this.state = 4;
                        return -1;
                    }
                    this.headerSize = 8;
                    byteBuffer2.setPosition(0);
                    // The header is a 4-byte unsigned size followed by a 4-byte type.
                    this.atomSize = byteBuffer2.readUnsignedInt();
                    this.atomType = byteBuffer2.readInt();
                }
                long j = this.atomSize;
                // A size of 1 means the real size follows as an unsigned 64-bit value. It is read
                // into bytes 8–15 of the same buffer, whose position is already 8 after the two
                // reads above, so headerSize becomes 16.
                if (j == 1) {
                    extractorInput.readFully(byteBuffer2.data, 8, 8);
                    this.headerSize += 8;
                    this.atomSize = byteBuffer2.readUnsignedLongToLong();
                }
                int i3 = this.atomType;
                // For the target box, its payload start becomes mdatStart. Example: a header at
                // 1000 with 8 header bytes and atomSize 5000 gives position 1008, box start 1000
                // and payload length 4992 in the ItemInfo.
                if (i3 == 1836086884) {
                    long position = extractorInput.getPosition();
                    this.mdatStart = position;
                    long headerLength = this.headerSize;
                    ItemInfo itemInfo = new ItemInfo(0L, position - headerLength, -9223372036854775807L, position, this.atomSize - headerLength);
                    ExtractorOutput extractorOutput4 = this.output;
                    Objects.requireNonNull(extractorOutput4);
                    SampleOutput sampleOutputQ = extractorOutput4.track(1024, 4);
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.sampleMimeType = MimeTypes.create("image/heic");
                    formatBuilder.metadata = new Metadata2(new MetadataEntry[]{itemInfo});
                    TrackOutputs.applyFormat(formatBuilder, sampleOutputQ);
                    // The payload is not consumed here; state 2 reads it through the child.
                    this.state = 2;
                } else {
                    this.state = 1;
                }
            }
        }
    }

    @Override // unnamed.Extractor
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }
}
