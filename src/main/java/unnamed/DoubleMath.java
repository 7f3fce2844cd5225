package unnamed;

import java.math.RoundingMode;

/**
 * Static utility methods pertaining to {@code double} primitives, that are not already found in
 * either {@code Double} or {@link Math}.
 */
public abstract class DoubleMath {
  public static final int ZERO;

  static {
    ZERO = 0;
    Math.log(2.0);
  }

  /** Checks if a {@code double} value is finite and has no fractional part. */
  public static boolean isMathematicalInteger(double x) {
    // A nonzero finite value is an integer when 52 minus the trailing zeros of its significand,
    // the count of fraction bits in use, is at most the exponent. Example: 6.0 is 1.1b × 2^2, and
    // 1 ≤ 2.
    return ViewModelScopes.isFinite(x)
        && (x == 0.0 || 52 - Long.numberOfTrailingZeros(ViewModelScopes.getSignificand(x)) <= Math.getExponent(x));
  }

  /** Checks if a {@code double} value is a power of two, that is, an integer that can be displayed in the form {@code 2^n} using an integer {@code n}. */
  public static boolean isPowerOfTwo(double x) {
    if (x <= 0.0 || !ViewModelScopes.isFinite(x)) {
      return false;
    }
    long bits = ViewModelScopes.getSignificand(x);
    // A power of two has one set bit in its significand, so clearing the lowest set bit leaves
    // zero.
    return (bits & bits - 1) == 0;
  }

  /** Returns the base-2 logarithm of {@code x}, rounded towards positive infinity. */
  public static int log2(double x) {
    // The mode is fixed to CEILING, so only that switch arm runs.
    RoundingMode mode = RoundingMode.CEILING;
    // Zero, negatives, NaN and infinities are rejected before the exponent is read.
    Checks.checkArgument("x must be positive and finite", x > 0 && ViewModelScopes.isFinite(x));
    int exponent = Math.getExponent(x);
    // Subnormals report exponent MIN_EXPONENT - 1, so they skip the switch and are rescaled below.
    if (Math.getExponent(x) >= Double.MIN_EXPONENT) {
      return switch (mode) {
        case UNNECESSARY -> {
          CoroutineUtils.checkRoundingUnnecessary(isPowerOfTwo(x));
          yield exponent;
        }
        case FLOOR -> exponent;
        // Example: 5.0 has exponent 2 and is not a power of two, so it gives 3; 4.0 gives 2.
        case CEILING -> exponent + (isPowerOfTwo(x) ? 0 : 1);
        case DOWN -> exponent + ((exponent < 0 && !isPowerOfTwo(x)) ? 1 : 0);
        case UP -> exponent + ((exponent >= 0 && !isPowerOfTwo(x)) ? 1 : 0);
        case HALF_DOWN, HALF_UP, HALF_EVEN -> {
          // Scale x into [1, 2) by keeping only its significand, then compare its square to 2.
          double scaled = Double.longBitsToDouble(Double.doubleToRawLongBits(x)
              & 0xfffffffffffffL | 0x3ff0000000000000L);
          yield exponent + ((scaled * scaled > 2.0) ? 1 : 0);
        }
        default -> throw new AssertionError();
      };
    }
    // Input is subnormal, so normalize it.
    // The multiplication of x by 2^52 is guaranteed not to overflow because the input is subnormal.
    return log2(x * (1L << 52)) - 52;
  }
}
