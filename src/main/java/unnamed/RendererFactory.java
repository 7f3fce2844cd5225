package unnamed;

public interface RendererFactory {
    TrackRenderer createTrackRenderer(int i, MediaTrackGroup trackGroup, int[] tracks);
}
