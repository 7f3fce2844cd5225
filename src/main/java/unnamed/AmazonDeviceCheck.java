/*
 * Computes one flag at class load: true only when the build manufacturer and model strings match
 * the listed values.
 */
package unnamed;

import android.os.Build;

public abstract class AmazonDeviceCheck {
    public static final boolean IS_FIRE_TV_DEVICE;

    static {
        boolean z;
        if ("Amazon".equals(Build.MANUFACTURER)) {
            String str = Build.MODEL;
            z = "AFTM".equals(str) || "AFTB".equals(str);
        } else {
            z = false;
        }
        IS_FIRE_TV_DEVICE = z;
    }
}
