package unnamed;

import android.media.AudioAttributes;

/** The audio attributes of API 29 on: capture allowed by all, haptic channels muted. */
public final class Api29Compat {
    public static void prepareBuilder(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static void applyToBuilder(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }
}
