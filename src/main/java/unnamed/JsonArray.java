package unnamed;

import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray extends JsonSerializable implements Iterable {
	public final ArrayList elements = new ArrayList();

	public final void addString(String str) {
		// A null string is stored as JsonNull.INSTANCE, not as null.
		elements.add(str == null ? JsonNull.INSTANCE : new JsonPrimitive(str));
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		// Equality follows the element lists in order, and hashCode uses the same list, so equal
		// arrays hash alike.
		return (obj instanceof JsonArray) && ((JsonArray) obj).elements.equals(elements);
	}

	@Override
	public final int hashCode() {
		return elements.hashCode();
	}

	public final void addNumber(Number number) {
		// Unlike addString, a null number is not mapped to JsonNull.
		elements.add(new JsonPrimitive(number));
	}

	@Override
	public final Iterator iterator() {
		return elements.iterator();
	}
}
