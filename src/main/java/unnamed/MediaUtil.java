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

    /** CRC-32/MPEG-2 of bytes[start, end), starting from initial. */
    public static int crc32(int start, int end, int initial, byte[] bytes) {
        int crc = initial;
        for (int i = start; i < end; i++) {
            crc ^= (bytes[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }
}
