/*
 * Writes a JsonArray as one JSON array: it opens the array, passes each element to Gson's
 * Streams.write, then closes it.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Writes a JsonSerializable as JSON, element by element. */
public final class JsonElementWriter {
    public static void write(JsonWriter writer, JsonSerializable value) throws IOException {
        writer.beginArray();
        // Both casts throw ClassCastException if the value is not a JsonArray or an element is not
        // a JsonElement.
        for (Object element : (JsonArray) value) {
            Streams.write((JsonElement) element, writer);
        }
        writer.endArray();
    }
}
