package unnamed;

/** An immutable list (a ci0) with its factory methods. */
public abstract class MediaPeriodInfo extends ci0 {
    /** A list of the one element. */
    public static EmptyInfo of(Object element) {
        return new EmptyInfo(new Object[] {element});
    }
}
