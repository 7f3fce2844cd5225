package unnamed;

/** Search helpers of the media code. */
public final class MediaUtil {
    /** Index of the last value at or below target in an ascending list, or 0 when all are above it. */
    public static int binarySearchFloor(LongList list, long target) {
        int low = 0;
        int high = list.size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (list.get(mid) <= target) {
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return Math.max(0, high);
    }
}
