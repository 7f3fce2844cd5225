/*
 * Gives every subclass a toString that writes the object as lenient JSON into a StringBuilder via
 * JsonElementWriter.
 */
package unnamed;

import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class JsonSerializable {
   @Override
   public final String toString() {
      try {
         StringBuilder builder = new StringBuilder();
         JsonWriter writer = new JsonWriter(Streams.writerForAppendable(builder));
         writer.setLenient(true);
         JsonElementWriter.write(writer, this);
         return builder.toString();
      } catch (IOException e) {
         // Appending to a StringBuilder does no real I/O, so an IOException here is treated as
         // impossible.
         throw new AssertionError(e);
      }
   }
}
