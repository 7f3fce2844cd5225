package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** Builds live data from suspending blocks. */
public class BaseLayout {
    /** A RunnerTask that runs the source's block on the main thread while observed, 5 s grace after the last observer. */
    public static RunnerTask start(FlowSource source) {
        RunnerTask task = new RunnerTask();
        task.setHolder(new BlockRunner(task, source.block, 5000L,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate().plus(SupervisorKt.SupervisorJob(null)))));
        return task;
    }

    /**
     * Reads a Vorbis comment header: the vendor string and the comments, each length-prefixed
     * (little-endian), optionally after the 0x03 "vorbis" header and before a set framing bit.
     */
    public static VorbisComment readPacket(ByteBuffer2 data, boolean hasMetadataHeader, boolean hasFramingBit) throws ParseException {
        if (hasMetadataHeader) {
            if (data.readUnsignedByte() != 3 || !"vorbis".equals(data.readString(6))) {
                throw new ParseException("expected Vorbis comment header");
            }
        }
        data.readString((int) data.readLittleEndianUnsignedInt());
        String[] comments = new String[(int) data.readLittleEndianUnsignedInt()];
        for (int i = 0; i < comments.length; i++) {
            comments[i] = data.readString((int) data.readLittleEndianUnsignedInt());
        }
        if (hasFramingBit && (data.readUnsignedByte() & 1) == 0) {
            throw new ParseException("framing bit expected to be set");
        }
        return new VorbisComment(comments);
    }

    /** Metadata of the "KEY=value" comments; comments without "=" are skipped, and null when none is left. */
    public static Metadata2 parseMetadata(java.util.List<String> comments) {
        java.util.ArrayList<Locatable> entries = new java.util.ArrayList<>();
        for (String comment : comments) {
            int split = comment.indexOf('=');
            if (split >= 0) {
                entries.add(new VorbisCommentEntry(comment.substring(0, split), comment.substring(split + 1)));
            }
        }
        return entries.isEmpty() ? null : new Metadata2(entries);
    }
}
