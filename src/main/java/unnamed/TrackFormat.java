/*
 * Immutable value holding a tag together with clipping, local, settings, metadata and request
 * parts, compared field by field. equals uses null-tolerant comparison for tag, sourceInfo, layout
 * and extras, but calls equals directly on header and timing, so those two must not be null.
 * hashCode combines five fields with multiplier 31 and needs tag, timing, header and layout to be
 * non-null.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TrackFormat {

  public final String tag;
  public final MediaItem.ClippingConfiguration header;
  public final MediaItem.LocalConfiguration sourceInfo;
  public final Settings timing;
  public final MediaMetadata layout;
  public final MediaItem.RequestMetadata extras;

  static {

    // At class load this block builds default clipping and settings values and bundle keys for
    // indexes 0 to 5, and stores none of them in fields.
    MediaItem.ClippingConfiguration.Builder formatBuilder = new MediaItem.ClippingConfiguration.Builder();
    ImmutableList periodType = ImmutableList.of();
    ImmutableList sourceInfo = ImmutableList.of();
    List layoutList = Collections.EMPTY_LIST;

    ImmutableList sourceInfoAgain = ImmutableList.of();
    SettingsBuilder settingsBuilder = new SettingsBuilder();

    MediaItem.RequestMetadata extras = MediaItem.RequestMetadata.EMPTY;

    formatBuilder.build();
    settingsBuilder.build();

    MediaMetadata layout = MediaMetadata.EMPTY;

    int i = 0;
    for (; i < 5; i++) BundleUtils.toKey(i);

    BundleUtils.toKey(5);

  }

  @Override
  public boolean equals(Object other) {

    if (this == other) {

      return true;
    }

    else

      if (other instanceof TrackFormat) {

        TrackFormat that = (TrackFormat) other;

        // Two instances are equal only if all six fields match, extras included; hashing fewer
        // fields still keeps equal objects hashing alike.
        return Objects.equals(this.tag, that.tag)

                && this.header.equals(that.header)

                && Objects.equals(this.sourceInfo, that.sourceInfo)

                && this.timing.equals(that.timing)

                && Objects.equals(this.layout, that.layout)

                && Objects.equals(this.extras, that.extras);

      }

      else {

        return false;

      }

  }

  @Override
  public int hashCode() {

    int result = tag.hashCode();

    // sourceInfo is the only hashed field that is checked for null, and it counts as 0 when null.
    result = result
            * 31
            + (sourceInfo == null ? 0 : sourceInfo.hashCode());

    result = result * 31 + timing.hashCode();

    result = result * 31 + header.hashCode();

    result = result * 31 + layout.hashCode();

    // extras does not contribute to the hash
    result = result * 31;

    return result;

  }

  /**
   * No argument is checked here, so the null rules of equals and hashCode fall on the caller.
   */
  public TrackFormat(String tag, MediaItem.ClippingConfiguration header,
          MediaItem.LocalConfiguration sourceInfo, Settings timing,
          MediaMetadata layout, MediaItem.RequestMetadata extras) {

            this.tag = tag;

            this.sourceInfo = sourceInfo;

            this.timing = timing;

            this.layout = layout;

            this.header = header;

            this.extras = extras;

  }

}
