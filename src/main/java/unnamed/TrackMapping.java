/*
 * Holds the arrays describing track groups per renderer, the format and adaptive support values,
 * and the groups left unmapped. rendererCount is taken from rendererTypes.length, and every array
 * is stored by reference.
 */
package unnamed;

public final class TrackMapping {
    public final int[] adaptiveSupport;
    public final int rendererCount;
    public final int[] rendererTypes;
    public final int[][][] formatSupport;
    public final MediaTrackGroups[] trackGroups;
    public final MediaTrackGroups unmappedGroups;

    public TrackMapping(int[] rendererTypes, MediaTrackGroups[] trackGroups, int[] adaptiveSupport, int[][][] formatSupport, MediaTrackGroups unmappedGroups) {
        this.rendererTypes = rendererTypes;
        this.trackGroups = trackGroups;
        this.formatSupport = formatSupport;
        this.adaptiveSupport = adaptiveSupport;
        this.unmappedGroups = unmappedGroups;
        this.rendererCount = rendererTypes.length;
    }
}
