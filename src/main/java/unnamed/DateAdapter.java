/*
 * Writes a Date into a ValueSink as a UTC timestamp with millisecond precision and a literal Z
 * suffix.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Writes a Date as an RFC 3339 UTC timestamp string. */
public final class DateAdapter {
    public void writeValue(Object value, Object writer) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Without this the device's zone would be used while still writing Z.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ((ValueSink) writer).writeString(format.format((Date) value));
    }
}
