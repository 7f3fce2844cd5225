package unnamed;

import java.io.IOException;

public abstract class JsonSerializable {
   @Override
   public final String toString() {
      try {
         StringBuilder builder = new StringBuilder();
         JsonStreamWriter writer = new JsonStreamWriter(new StringBuilderWriter(builder));
         writer.mode = 1;
         JsonElementWriter.write(writer, this);
         return builder.toString();
      } catch (IOException e) {
         // Writing into an in-memory builder is treated as never failing, so an IOException turns
         // into an AssertionError.
         throw new AssertionError(e);
      }
   }
}
