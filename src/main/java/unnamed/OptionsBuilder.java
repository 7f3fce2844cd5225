/*
 * A mutable builder of track-selection options that build turns into a MediaFormat2, while
 * copyFrom loads every field back from an existing MediaFormat2. Besides scalar limits and string
 * lists, it keeps TrackSelectionOverride entries keyed by TrackGroup and a set of enabled ids. The
 * setters return this so calls can be chained.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class OptionsBuilder {

    public int minWidth;
    public int minHeight;

    public int minBitrate;
    public int minFrameRate;

    public int maxWidth;
    public int maxHeight;

    public boolean lowLatency;
    public boolean hardwareAccel;

    public ImmutableList<String> audioFilter;
    public ImmutableList<String> videoFilter;
    public ImmutableList<String> subtitleFilter;
    public ImmutableList<String> deinterlaceFilter;
    public ImmutableList<String> rotateFilter;

    public int maxBuffer;
    public int minBuffer;

    public ImmutableList<String> scaleFilter;
    public AudioOffloadPreferences logLevel;
    public ImmutableList<String> tags;
    public boolean tagging;
    public ImmutableList<String> cropFilter;
    public int priority;

    /**
     * Holds at most one override per track type as long as every entry goes through addEntry.
     */
    public HashMap<TrackGroup, TrackSelectionOverride> entriesByKey;
    public HashSet<Integer> selectedIds;

    /**
     * Leaves every field at its Java default of zero, false or null, unlike the no-argument
     * constructor, so callers must fill it, for example through copyFrom.
     */
    public OptionsBuilder(int unused) {

    }

    /**
     * Every int limit starts at Integer.MAX_VALUE, and every list field starts empty.
     */
    public OptionsBuilder() {
        minWidth = Integer.MAX_VALUE;
        minHeight = Integer.MAX_VALUE;
        minBitrate = Integer.MAX_VALUE;
        minFrameRate = Integer.MAX_VALUE;
        maxWidth = Integer.MAX_VALUE;
        maxHeight = Integer.MAX_VALUE;
        // The two flags and tagging start true, priority starts at 0, and logLevel starts at the
        // default offload preferences.
        lowLatency = true;
        hardwareAccel = true;

        ImmutableList<String> empty = ImmutableList.of();
        audioFilter = videoFilter = subtitleFilter = deinterlaceFilter = rotateFilter = empty;


        maxBuffer = Integer.MAX_VALUE;
        minBuffer = Integer.MAX_VALUE;

        scaleFilter = empty;
        logLevel = AudioOffloadPreferences.DEFAULT;
        tags = empty;
        tagging = true;
        cropFilter = empty;
        priority = 0;
        entriesByKey = new HashMap<>();
        selectedIds = new HashSet<>();
    }

    public MediaFormat2 build() {
        return new MediaFormat2(this);
    }

    public OptionsBuilder removeEntries(int type) {
        Iterator<TrackSelectionOverride> it = entriesByKey.values().iterator();
        while (it.hasNext()) {
            // Removal goes through the iterator so the map can change while it is walked.
            if (it.next().mediaTrackGroup.type == type) {
                it.remove();
            }
        }
        return this;
    }

    public final void copyFrom(MediaFormat2 mediaFormat2) {
        minWidth = mediaFormat2.bitrate;
        minHeight = mediaFormat2.channelCount;

        minBitrate = mediaFormat2.sampleRate;
        minFrameRate = mediaFormat2.pcmEncoding;

        maxWidth = mediaFormat2.width;
        maxHeight = mediaFormat2.height;
        lowLatency = mediaFormat2.isDefault;
        hardwareAccel = mediaFormat2.isForced;

        audioFilter = mediaFormat2.language;
        videoFilter = mediaFormat2.title;
        subtitleFilter = mediaFormat2.mimeType;
        deinterlaceFilter = mediaFormat2.containerMimeType;
        rotateFilter = mediaFormat2.sampleMimeType;

        maxBuffer = mediaFormat2.maxInputSize;
        minBuffer = mediaFormat2.selectionFlags;

        scaleFilter = mediaFormat2.codecs;
        logLevel = mediaFormat2.colorInfo;
        tags = mediaFormat2.metadata;
        tagging = mediaFormat2.hasAlpha;
        cropFilter = mediaFormat2.drmInitData;
        priority = mediaFormat2.rotation;
        // The set and map are copied, so later edits here do not reach the source MediaFormat2;
        // the lists are shared as they stand.
        selectedIds = new HashSet<>(mediaFormat2.extras);
        entriesByKey = new HashMap<>(mediaFormat2.streamOffsets);
    }

    public OptionsBuilder setMinimalPriority() {
        priority = -3;
        return this;
    }

    public OptionsBuilder addEntry(TrackSelectionOverride entry) {
        TrackGroup key = entry.mediaTrackGroup;
        // Any override for the same track type is dropped first, so a new override replaces an
        // earlier one of that type even under a different TrackGroup.
        removeEntries(key.type);
        entriesByKey.put(key, entry);
        return this;
    }

    public OptionsBuilder clearTags() {
        return setTags();
    }

    public OptionsBuilder setTags(String... tags) {
        ImmutableList.Builder<String> builder = ImmutableList.builder();
        for (String str : tags) {
            // getClass rejects a null tag with a NullPointerException before it is normalized.
            str.getClass();
            builder.add(Util.normalizeLanguageCode(str));
        }
        this.tags = builder.build();
        // Setting tags, even to an empty list through clearTags, also turns tagging off.
        this.tagging = false;
        return this;
    }

    public OptionsBuilder disableTagging() {
        this.tagging = false;
        return this;
    }

    public OptionsBuilder setIdEnabled(int id, boolean enable) {
        HashSet<Integer> integers = this.selectedIds;
        if (enable) {
            integers.add(id);
        } else {
            integers.remove(id);
        }
        return this;
    }

}
