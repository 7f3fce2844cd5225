/*
 * Holds one shared instance, built at class initialization by MediaPeriodInfo.of from a new
 * MediaCodecHelper.
 */
package unnamed;

public interface Defaults {
    public static final EmptyInfo defaultInstance = MediaPeriodInfo.of(new MediaCodecHelper());
}
