package unnamed;

import kotlin.random.Random;

public abstract class RandomGenerator extends Random {

    public abstract java.util.Random getRandom();

    // Top i bits of a random int; the mask makes the result 0 when i is 0.
    @Override
    public final int nextBits(int i) {
        // For i = 32 the shift is 0 and the mask is -1, so the full int is returned.
        return getRandom().nextInt() >>> (32 - i) & (-i >> 31);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    /**
     * i must be positive; Random.nextInt throws IllegalArgumentException otherwise.
     */
    public final int nextIntBounded(int i) {
        return getRandom().nextInt(i);
    }

    public RandomGenerator() {
    }

}
