package unnamed;

import java.util.List;

/** Builder of a media format (Metadata); unset values are -1, and the base timestamp is Long.MAX_VALUE (samples keep their own times). */
public class FormatBuilder {
    public String sampleMimeType;
    public String containerMimeType;
    public int channelCount = -1;
    public int sampleRate = -1;
    public List initializationData;
    public Metadata2 metadata;
    public int width = -1;
    public int height = -1;
    public float pixelRatio = 1.0f;
    public long baseTimestampUs = Long.MAX_VALUE;
}
