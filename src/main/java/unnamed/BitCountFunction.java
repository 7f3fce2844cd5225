/*
 * Maps an Integer to the count of one bits in its value.
 */
package unnamed;

import java.util.function.Function;

public final class BitCountFunction implements Function {
   @Override
   public final Object apply(Object value) {
      int number = (Integer)value;
      return Integer.bitCount(number);
   }
}
