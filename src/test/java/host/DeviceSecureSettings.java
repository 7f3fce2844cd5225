/*
 * Robolectric shadow of Settings.Secure that answers ANDROID_ID with a fixed value whenever
 * nothing is stored for it. getString goes through getStringForUser, so both lookups give the same
 * answer.
 */
package host;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/** The host's device: like every device it has an ANDROID_ID, which Robolectric leaves unset. */
@Implements(Settings.Secure.class)
public class DeviceSecureSettings extends ShadowSettings.ShadowSecure {
    /**
     * Used only when no ANDROID_ID is stored; a stored value takes precedence.
     */
    static final String ANDROID_ID = "5f3c9a1e7b2d4c60";

    @Implementation
    protected static String getString(ContentResolver cr, String name) {
        return getStringForUser(cr, name, 0);
    }

    @Implementation
    protected static String getStringForUser(ContentResolver cr, String name, int userHandle) {
        String value = ShadowSettings.ShadowSecure.getStringForUser(cr, name, userHandle);
        // A stored value, and null for any other name, passes through unchanged.
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? ANDROID_ID : value;
    }
}
