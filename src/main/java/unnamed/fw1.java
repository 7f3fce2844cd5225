package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/** Large-value arithmetic. */
public final class fw1 {
    /** value * multiplier / divisor, rounded by roundingMode, without overflow in between. */
    public static long S(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        BigInteger product = BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier));
        return new BigDecimal(product).divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValue();
    }
}
