/*
 * Immutable set of selection settings copied out of an OptionsBuilder. It has value equality and a
 * matching hash, so two instances built from the same options compare equal. toBuilder turns an
 * instance back into a builder, so changes go through a new copy. The field names do not match the
 * builder fields they receive, so the constructor's assignments are the mapping to follow.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import kotlin.collections.CollectionsKt;

public class MediaFormat2 {
    public final int bitrate;
    public final ImmutableList<String> mimeType;
    public final ImmutableList<String> codecs;
    public final AudioOffloadPreferences colorInfo;
    public final int selectionFlags;
    public final int rotation;
    public final int height;
    public final int maxInputSize;
    public final int sampleRate;
    public final boolean hasAlpha;
    public final int pcmEncoding;
    public final int channelCount;
    public final int width;
    public final ImmutableList<String> metadata;
    public final ImmutableList<String> containerMimeType;
    public final ImmutableList<String> sampleMimeType;
    public final boolean isDefault;
    public final ImmutableList<String> title;
    public final ImmutableList<String> drmInitData;
    public final ImmutableMap<TrackGroup, TrackSelectionOverride> streamOffsets;
    public final ImmutableList<String> language;
    public final boolean isForced;
    public final ImmutableSet<Integer> extras;

    static {
        // Integer.toString with Character.MAX_RADIX uses base 36, so 35 becomes "z" and 38 becomes
        // "12".
        OptionsBuilder optionsBuilder = new OptionsBuilder();
        new MediaFormat2(optionsBuilder);
        Integer.toString(1, Character.MAX_RADIX);
        Integer.toString(2, Character.MAX_RADIX);
        Integer.toString(3, Character.MAX_RADIX);
        Integer.toString(4, Character.MAX_RADIX);
        CollectionsKt.listOf(5, 6, 7, 8, 9);
        CollectionsKt.listOf(10, 11, 12, 13, 14);
        CollectionsKt.listOf(15, 16, 17, 18, 19);
        CollectionsKt.listOf(20, 21, 22, 23, 24);
        CollectionsKt.listOf(25, 26, 27, 28, 29);
        CollectionsKt.listOf(30, 31, 32, 33, 34);
        Integer.toString(35, Character.MAX_RADIX);
        Integer.toString(36, Character.MAX_RADIX);
        Integer.toString(37, Character.MAX_RADIX);
        Integer.toString(38, Character.MAX_RADIX);
    }

    /**
     * Scalars and lists are stored as given. The override map and id set are copied into immutable
     * collections, so later edits to the builder's map or set do not change this instance.
     */
    public MediaFormat2(OptionsBuilder optionsBuilder) {
        this.bitrate = optionsBuilder.minWidth;
        this.channelCount = optionsBuilder.minHeight;
        this.sampleRate = optionsBuilder.minBitrate;
        this.pcmEncoding = optionsBuilder.minFrameRate;
        this.width = optionsBuilder.maxWidth;
        this.height = optionsBuilder.maxHeight;
        this.isDefault = optionsBuilder.lowLatency;
        this.isForced = optionsBuilder.hardwareAccel;
        this.title = optionsBuilder.videoFilter;
        this.language = optionsBuilder.audioFilter;
        this.mimeType = optionsBuilder.subtitleFilter;
        this.containerMimeType = optionsBuilder.deinterlaceFilter;
        this.maxInputSize = optionsBuilder.maxBuffer;
        this.sampleMimeType = optionsBuilder.rotateFilter;
        this.selectionFlags = optionsBuilder.minBuffer;
        this.codecs = optionsBuilder.scaleFilter;
        this.colorInfo = optionsBuilder.logLevel;
        this.metadata = optionsBuilder.tags;
        this.hasAlpha = optionsBuilder.tagging;
        this.drmInitData = optionsBuilder.cropFilter;
        this.rotation = optionsBuilder.priority;
        this.streamOffsets = ImmutableMap.copyOf(optionsBuilder.entriesByKey);
        this.extras = ImmutableSet.copyOf(optionsBuilder.selectedIds);
    }

    public OptionsBuilder toBuilder() {
        // Creates a blank builder and lets copyFrom fill it from this instance, so a builder round
        // trip starts from the same values.
        OptionsBuilder optionsBuilder = new OptionsBuilder(0);
        optionsBuilder.copyFrom(this);
        return optionsBuilder;
    }

    @Override
    public boolean equals(Object object) {
        // Identity returns true at once. Otherwise the classes must match exactly, so a subclass
        // instance never equals a MediaFormat2, even with equal fields.
        if (this != object) {
            if (object != null && this.getClass() == object.getClass()) {
                MediaFormat2 other = (MediaFormat2)object;
                // Primitive fields are compared with == and list fields with equals, so element
                // order matters in every list.
                if (this.bitrate == other.bitrate && this.channelCount == other.channelCount && this.sampleRate == other.sampleRate
                        && this.pcmEncoding == other.pcmEncoding && this.isForced == other.isForced && this.width == other.width
                        && this.height == other.height && this.isDefault == other.isDefault && this.title.equals(other.title)
                        && this.language.equals(other.language) && this.mimeType.equals(other.mimeType)
                        && this.containerMimeType.equals(other.containerMimeType) && this.maxInputSize == other.maxInputSize
                        && this.sampleMimeType.equals(other.sampleMimeType) && this.selectionFlags == other.selectionFlags
                        && this.codecs.equals(other.codecs) && this.colorInfo.equals(other.colorInfo)
                        && this.drmInitData.equals(other.drmInitData) && this.metadata.equals(other.metadata)
                        && this.hasAlpha == other.hasAlpha && this.rotation == other.rotation) {
                    // streamOffsets and extras are compared through equals.
                    if (this.streamOffsets.equals(other.streamOffsets) && this.extras.equals(other.extras)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The chain follows the usual multiply-by-31 pattern. 961, 29791 and 28629151 are 31
        // squared, cubed and to the fifth power, each equal to that many steps with nothing added
        // between them. Overflow wraps silently. For example, with bitrate 0 the first product is
        // (0 + 31) * 31 = 961, before channelCount is added.
        int n = ((((((((this.bitrate + 31) * 31 + this.channelCount) * 31 + this.sampleRate) * 31 + this.pcmEncoding) * 28629151
                + (this.isForced ? 1 : 0)) * 31 + this.width) * 31 + this.height) * 31 + (this.isDefault ? 1 : 0)) * 31;
        n = (this.title.hashCode() + n) * 31;
        n = (this.language.hashCode() + n) * 31;
        n = (this.mimeType.hashCode() + n) * 961;
        n = ((this.containerMimeType.hashCode() + n) * 961 + this.maxInputSize) * 31;
        n = ((this.sampleMimeType.hashCode() + n) * 31 + this.selectionFlags) * 31;
        n = (this.codecs.hashCode() + n) * 31;
        // colorInfo contributes a fixed hash of 29791
        n = ((this.metadata.hashCode() + (n + 29791) * 961) * 961 + (this.hasAlpha ? 1 : 0)) * 31;
        n = ((this.drmInitData.hashCode() + n) * 31 + this.rotation) * 28629151;
        // streamOffsets and extras add collection hashes that depend only on contents, so equal
        // maps and sets give equal hashes, as equals requires.
        n = (this.streamOffsets.hashCode() + n) * 31;
        return this.extras.hashCode() + n;
    }
}
