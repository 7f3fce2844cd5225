/*
 * Reads Opus header packets for a stream reader, with the output format travelling in
 * setupData.result. readHeaders builds the format from the packet matching OPUS_HEAD and merges
 * tag metadata from the packet matching OPUS_TAGS once. Any other packet makes it return false,
 * which ends header reading. tagsReadAndHeaderWritten records that the tags packet was handled and
 * is cleared only by reset(true). getTimeUs derives a packet's time from its first one or two
 * bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusExtractor extends StreamReader {

    public static final byte[] OPUS_HEAD = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] OPUS_TAGS = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean tagsReadAndHeaderWritten;

    /**
     * Compares the next bytes with the identifier without consuming them: the read position is
     * restored before returning, and too few remaining bytes means no match.
     */
    public static boolean peekMatches(ByteBuffer2 data, byte[] expectedOpusIdentifier) {
        if (data.bytesLeft() < expectedOpusIdentifier.length) {
            return false;
        }
        int position = data.position;
        byte[] identifier = new byte[expectedOpusIdentifier.length];
        data.readBytes(identifier, 0, expectedOpusIdentifier.length);
        data.setPosition(position);
        return Arrays.equals(identifier, expectedOpusIdentifier);
    }

    @Override
    public final long getTimeUs(ByteBuffer2 packet) {
        byte b;
        byte b2;
        byte[] data = packet.data;
        b = data[0];
        // A one-byte packet has no second byte, so 0 is passed in its place.
        if (data.length > 1) {
            b2 = data[1];
        } else {
            b2 = 0;
        }

        long packetLengthBytesPerSecond = ActivityUtils.readSampleCount(b, b2);
        // Multiplies the readSampleCount result by sampleRate and divides by 1,000,000, e.g.
        // 20,000 with a sampleRate of 48,000 gives 960.
        return (sampleRate * packetLengthBytesPerSecond) / 1000000L;
    }

    @Override
    public final boolean readHeaders(ByteBuffer2 packet, long position, ResultHolder setupData) throws ParseException {
        byte b;
        if (peekMatches(packet, OPUS_HEAD)) {
            byte[] headerData = Arrays.copyOf(packet.data, packet.limit);
            b = headerData[9];
            // Masks to read the channel byte as unsigned, so a byte of -1 becomes 255.
            int channelCount = b & 255;
            ArrayList opusInitData = ActivityUtils.buildInitializationData(headerData);
            Metadata metadata = (Metadata) setupData.result;
            // A format already present is kept unchanged, so a repeated head packet does not
            // replace it.
            if (metadata != null) {
                return true;
            } else {
                FormatBuilder builder = new FormatBuilder();
                builder.containerMimeType = MimeTypes.getMimeType("audio/ogg");
                builder.sampleMimeType = MimeTypes.getMimeType("audio/opus");
                builder.channelCount = channelCount;
                builder.sampleRate = 48000;
                builder.initializationData = opusInitData;
                setupData.result = new Metadata(builder);
                return true;
            }
        } else if (!peekMatches(packet, OPUS_TAGS)) {
            Metadata metadata = (Metadata) setupData.result;
            // Throws NullPointerException if no head packet has produced a format yet; the tags
            // branch below does the same.
            metadata.getClass();
            return false;
        } else {
            Metadata metadata = (Metadata) setupData.result;
            metadata.getClass();
            if (tagsReadAndHeaderWritten) {
                return true;
            }
            tagsReadAndHeaderWritten = true;
            // Skips the 8-byte tags identifier so the comment parser starts at the comment data.
            packet.skipBytes(8);
            VorbisComment metaData = BaseLayout.readPacket(packet, false, false);
            Metadata2 vorbisMetadata = BaseLayout.parseMetadata(Arrays.asList((String[]) metaData.values));
            // Without parsable comments the existing format is left as it is.
            if (vorbisMetadata == null) {
                return true;
            }
            FormatBuilder builder = ((Metadata) setupData.result).buildUpon();
            Metadata metadata1 = ((Metadata) setupData.result);
            // New comment metadata is merged with whatever metadata the format already had, and
            // the format is rebuilt around the result.
            builder.metadata = vorbisMetadata.merge(metadata1.metadata);
            setupData.result = new Metadata(builder);
            return true;
        }
    }

    @Override
    public final void reset(boolean headerData) {
        super.reset(headerData);
        // Only a reset with header data clears the flag, so tags are processed again after such a
        // reset.
        if (headerData) {
            tagsReadAndHeaderWritten = false;
        }
    }
}
