/*
 * A value type with final fields describing a media item: title, one of two URIs, time values,
 * live and time-shift data, cue collections, and format details such as mime type, language,
 * bitrate and size. The constructor checks the URI rule, stores most arguments as given, and
 * passes the three cue lists through MediaPeriodInfo. equals and hashCode both cover every field,
 * so two descriptors are equal exactly when all twenty fields match.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MediaDescriptor
{

  public final String title;

  public final Uri uri;

  public final Uri alternateUri;

  public final long durationUs;

  public final long startUs;

  public final long endUs;

  public final long positionUs;

  public final List items;

  public final boolean isLive;

  public final long timeShiftUs;

  public final long windowStartUs;

  public final MediaPeriodInfo primaryCues;

  public final MediaPeriodInfo secondaryCues;

  public final EmptyInfo cueMap;

  public final boolean enabled;

  public final String mimeType;

  public final String language;

  public final long bitrate;

  public final long size;

  public final String label;

  public MediaDescriptor(String fileType, Uri uri, Uri uri2, long durations, long starts, long ends, long positions, ArrayList cues, boolean isLive, long timeShiftUs, long windowStartUs, ArrayList primaryCueList, ArrayList secondaryCueList, ArrayList cueMapEntries, boolean enabled, String mimeType, String language, long bitrate, long size, String labels)
  {
    // Exactly one of the two URIs must be set.
    Preconditions.checkArgument((uri == null || uri2 == null) && (uri != null || uri2 != null));
    this.title = fileType;
    this.uri = uri;
    this.alternateUri = uri2;
    this.durationUs = durations;
    this.startUs = starts;
    this.endUs = ends;
    this.positionUs = positions;
    // The caller's list is stored without copying, so later changes to it show in items and in
    // equals and hashCode.
    this.items = cues;
    this.isLive = isLive;
    this.timeShiftUs = timeShiftUs;
    this.windowStartUs = windowStartUs;
    this.primaryCues = MediaPeriodInfo.copyOf(primaryCueList);
    this.secondaryCues = MediaPeriodInfo.copyOf(secondaryCueList);
    this.cueMap = MediaPeriodInfo.sortedCopyOf(new SortComparator(11), cueMapEntries);
    this.enabled = enabled;
    this.mimeType = mimeType;
    this.language = language;
    this.bitrate = bitrate;
    this.size = size;
    this.label = labels;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (this != object)
    {
      if (object instanceof MediaDescriptor)
      {
        MediaDescriptor other = (MediaDescriptor) object;
        // Primitive fields are compared first, then references through Objects.equals, which
        // treats two nulls as equal, as can happen for whichever URI is unset.
        if (durationUs == other.durationUs && startUs == other.startUs && endUs == other.endUs && positionUs == other.positionUs && isLive == other.isLive && timeShiftUs == other.timeShiftUs && windowStartUs == other.windowStartUs && enabled == other.enabled && bitrate == other.bitrate && size == other.size && Objects.equals(title, other.title) && Objects.equals(uri, other.uri) && Objects.equals(alternateUri, other.alternateUri) && Objects.equals(items, other.items) && Objects.equals(primaryCues, other.primaryCues) && Objects.equals(secondaryCues, other.secondaryCues) && Objects.equals(cueMap, other.cueMap) && Objects.equals(mimeType, other.mimeType) && Objects.equals(language, other.language) && Objects.equals(label, other.label))
          return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    // Objects.hash boxes the primitives and hashes the same twenty fields that equals compares,
    // which keeps equal descriptors on equal hashes.
    return Objects.hash(title, uri, alternateUri, durationUs, startUs, endUs, positionUs, items, isLive, timeShiftUs, windowStartUs, primaryCues, secondaryCues, cueMap, enabled, mimeType, language, bitrate, size, label);
  }

}
