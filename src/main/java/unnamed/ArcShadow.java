package unnamed;

/** The shadow step of an arc. */
public class ArcShadow {
    public final ArcSegment arc;

    public ArcShadow(ArcSegment arc) {
        this.arc = arc;
    }
}
