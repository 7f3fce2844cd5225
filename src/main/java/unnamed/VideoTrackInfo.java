/*
 * Bundles what is known of one video track: its renderer and group, its track and format indexes,
 * the selection parameters and format support value given for it, a label, and whether it fits the
 * maximum constraints. Every field is final and the constructor only copies its arguments, so an
 * instance never changes.
 */
package unnamed;

/** A video track offered for selection, with its support level and whether it is within the viewport's limits. */
public final class VideoTrackInfo {
    public final int rendererIndex;
    public final FormatGroup group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int formatSupport;
    public final String label;
    public final int formatIndex;
    public final boolean isWithinMaxConstraints;

    public VideoTrackInfo(int rendererIndex, FormatGroup group, int trackIndex, SelectionParameters parameters,
                          int formatSupport, String label, int formatIndex, boolean isWithinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.label = label;
        this.formatIndex = formatIndex;
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}
