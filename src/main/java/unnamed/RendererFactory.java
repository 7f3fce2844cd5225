/*
 * Single-method contract that takes an int, a track group and an index array, and returns a
 * FrozenList of tracks.
 */
package unnamed;

public interface RendererFactory {
    FrozenList createTracks(int i, FormatGroup trackGroup, int[] tracks);
}
