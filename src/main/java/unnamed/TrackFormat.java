package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TrackFormat {

  public final String tag;
  public final Header header;
  public final SourceInfo sourceInfo;
  public final Settings timing;
  public final ys0 layout;
  public final Extras extras;

  static {

    FormatBuilder formatBuilder = new FormatBuilder();
    PeriodType periodType = ci0.h;
    EmptyInfo sourceInfo = EmptyInfo.INSTANCE;
    List layoutList = Collections.EMPTY_LIST;

    EmptyInfo sourceInfoAgain = EmptyInfo.INSTANCE;
    SettingsBuilder settingsBuilder = new SettingsBuilder();

    Extras extras = Extras.EMPTY;

    formatBuilder.build();
    settingsBuilder.build();

    ys0 layout = ys0.B;

    int i = 0;
    FragmentUtils.setIndices(i++, i++, i++, i++, i++);

    BundleUtils.putFlag(5);

  }

  @Override
  public boolean equals(Object other) {

    if (this == other) {

      return true;
    }

    else

      if (other instanceof TrackFormat) {

        TrackFormat that = (TrackFormat) other;

        // Compares every field, extras included; header and timing are dereferenced directly, so
        // this object's must not be null.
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

    // tag, timing, header and layout are dereferenced, so they must not be null here.
    int result = tag.hashCode();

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

  public TrackFormat(String tag, Header header,
          SourceInfo sourceInfo, Settings timing,
          ys0 layout, Extras extras) {

            this.tag = tag;

            this.sourceInfo = sourceInfo;

            this.timing = timing;

            this.layout = layout;

            this.header = header;

            this.extras = extras;

  }

}
