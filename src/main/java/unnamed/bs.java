package unnamed;

/** What a data source (yr) is opened for. */
public final class bs {
}
