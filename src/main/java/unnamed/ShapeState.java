package unnamed;

/** The shape a DrawableState draws. */
public final class ShapeState {
}
