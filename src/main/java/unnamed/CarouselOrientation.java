package unnamed;

/** The edges of a carousel's parent along its orientation (0 horizontal, 1 vertical). */
public abstract class CarouselOrientation {
    public final int orientation;
    public final int kind;

    public CarouselOrientation(int orientation, int kind) {
        this.orientation = orientation;
        this.kind = kind;
    }

    /** The parent's bottom edge. */
    public abstract int getTotalSpace();

    /** The parent's left edge. */
    public abstract int getStartPadding();

    /** The parent's right edge. */
    public abstract int getEndPadding();

    /** The parent's start edge along the scroll axis. */
    public abstract int getVisibleStart();

    /** The parent's top edge. */
    public abstract int getVisibleEnd();
}
