/*
 * Immutable value holding two long settings and a set of flags, with equality and hashing over all
 * three fields.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final Set flags;
    public final long maxAllowedDelay;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof ConfigValue) && this.delta == ((ConfigValue) obj).delta) {
            ConfigValue configValue = (ConfigValue) obj;
            // flags is compared with equals, so it must be non-null, and two sets with the same
            // elements match.
            if (this.maxAllowedDelay == configValue.maxAllowedDelay && this.flags.equals(configValue.flags)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        long maxAllowedDelay = this.maxAllowedDelay;
        // Each long first folds its high and low halves together by XOR, so a delta of 2^32 + 1
        // folds to 0. The three parts are then mixed by multiply and XOR.
        return ((((((int) ((delta >>> 32) ^ delta)) ^ 1000003) * 1000003) ^ ((int) ((maxAllowedDelay >>> 32) ^ maxAllowedDelay))) * 1000003) ^ this.flags.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
