package unnamed;

/** The media clock a renderer supplies. */
public abstract class RendererMediaClock implements MediaClock {
}
