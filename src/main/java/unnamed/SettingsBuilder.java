package unnamed;

/** Builds a Settings; times start unset (-9223372036854775807) and speed and volume unset (-Float.MAX_VALUE). */
public final class SettingsBuilder {
    public long startMs = -9223372036854775807L;
    public long endMs = -9223372036854775807L;
    public long durationMs = -9223372036854775807L;
    public float speed = -Float.MAX_VALUE;
    public float volume = -Float.MAX_VALUE;

    public Settings build() {
        return new Settings(this);
    }
}
