package unnamed;

import android.media.AudioAttributes;

/** The audio attributes of API 32 on: automatic spatialization, content not spatialized. */
public final class Api32Compat {
    public static void prepareBuilder(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }

    public static void applyToBuilder(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
