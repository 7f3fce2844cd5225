/*
 * Holds an immutable set of start, end, duration, speed and volume values copied from a
 * SettingsBuilder. toBuilder copies them back, so a round trip yields an equal instance. equals
 * and hashCode both cover all five fields.
 */
package unnamed;

public final class Settings {
    public final long startMs;
    public final long endMs;
    public final long durationMs;
    public final float speed;
    public final float volume;

    static {
        new SettingsBuilder().build();
        BundleUtils.toKey(0);
        BundleUtils.toKey(1);
        BundleUtils.toKey(2);
        BundleUtils.toKey(3);
        BundleUtils.toKey(4);
    }

    public Settings(SettingsBuilder builder) {
        long startMs = builder.startMs;
        long endMs = builder.endMs;
        long durationMs = builder.durationMs;
        float speed = builder.speed;
        float volume = builder.volume;
        this.startMs = startMs;
        this.endMs = endMs;
        this.durationMs = durationMs;
        this.speed = speed;
        this.volume = volume;
    }

    public final SettingsBuilder toBuilder() {
        SettingsBuilder builder = new SettingsBuilder();
        builder.startMs = this.startMs;
        builder.endMs = this.endMs;
        builder.durationMs = this.durationMs;
        builder.speed = this.speed;
        builder.volume = this.volume;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Settings)) return false;
        Settings settings = (Settings) obj;
        // Floats are compared with ==, so 0.0f and -0.0f count as equal.
        return this.startMs == settings.startMs && this.endMs == settings.endMs && this.durationMs == settings.durationMs && this.speed == settings.speed && this.volume == settings.volume;
    }

    @Override
    public final int hashCode() {
        long startMs = this.startMs;
        long endMs = this.endMs;
        long durationMs = this.durationMs;
        float speed = this.speed;
        // Each long is folded as x ^ (x >>> 32), in the same way as Long.hashCode. Zero floats,
        // including -0.0f, hash to 0, which keeps hashCode consistent with equals.
        int result = (((((int) (startMs ^ (startMs >>> 32))) * 31 + ((int) (endMs ^ (endMs >>> 32)))) * 31 + ((int) (durationMs ^ (durationMs >>> 32)))) * 31 + (speed != 0.0f ? Float.floatToIntBits(speed) : 0)) * 31;
        float volume = this.volume;
        return result + (volume != 0.0f ? Float.floatToIntBits(volume) : 0);
    }
}
