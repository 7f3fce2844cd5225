/*
 * Keeps a media format's fields as final values copied from a FormatBuilder, and can produce a new
 * builder preloaded with them, so a caller changes a few fields and builds another format.
 */
package unnamed;

import java.util.List;

/** An immutable media format, built from a FormatBuilder. */
public final class Metadata {
    public final String sampleMimeType;
    public final String containerMimeType;
    public final int channelCount;
    public final int sampleRate;
    /**
     * Keeps the builder's list reference as is, so later changes to that list show through this
     * final field.
     */
    public final List initializationData;
    public final Metadata2 metadata;
    public final int width;
    public final int height;
    public final float pixelRatio;
    public final long baseTimestampUs;

    public Metadata(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.containerMimeType = builder.containerMimeType;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.initializationData = builder.initializationData;
        // Shared by reference with the builder, like initializationData.
        this.metadata = builder.metadata;
        this.width = builder.width;
        this.height = builder.height;
        this.pixelRatio = builder.pixelRatio;
        this.baseTimestampUs = builder.baseTimestampUs;
    }

    /** A builder holding this format's values. */
    public FormatBuilder buildUpon() {
        // A fresh builder each call, so setting its fields leaves this format untouched, apart
        // from the list and metadata objects the two share.
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = sampleMimeType;
        builder.containerMimeType = containerMimeType;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        builder.initializationData = initializationData;
        builder.metadata = metadata;
        builder.width = width;
        builder.height = height;
        builder.pixelRatio = pixelRatio;
        builder.baseTimestampUs = baseTimestampUs;
        return builder;
    }
}
