package unnamed;

/** MPEG audio header tables: MIME type by layer, MPEG-1 sample rates and the bitrates by version and layer. */
public class AtomicHelper {
    public static final String[] LAYERS = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    /** MPEG-1 Layer I. */
    public static final int[] BITRATE_TABLE_1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    /** MPEG-2/2.5 Layer I. */
    public static final int[] BITRATE_TABLE_2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    /** MPEG-1 Layer II. */
    public static final int[] BITRATE_TABLE_3 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    /** MPEG-1 Layer III. */
    public static final int[] BITRATE_TABLE_4 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    /** MPEG-2/2.5 Layers II and III. */
    public static final int[] BITRATE_TABLE_5 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
}
