package unnamed;

/** Size of the surface that video frames are rendered to. */
public class SurfaceSpec {
}
