package unnamed;

/** A renderer, which may supply its own media clock (null where it has none). */
public interface Renderer {
    MediaClock getMediaClock();
}
