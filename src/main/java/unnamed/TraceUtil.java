package unnamed;

import android.os.Trace;

public abstract class TraceUtil implements AutoCloseable
{
  // Section names longer than 127 characters are shortened to 124 plus "...".
  public static void beginSection(String sectionName)
  {
    // Example: a 200-character name becomes its first 124 characters plus "...", 127 in all.
    Trace.beginSection(sectionName.length() > 127 ? sectionName.substring(0, 124).concat("...") : sectionName);
  }
}
