/*
 * Writes a value to a ValueSink as a string for kind 0 and as a boolean otherwise. A value of the
 * wrong type fails its cast.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveWriter implements ExtendedCallback {
  public final int kind;

  @Override 
  public void writeValue(Object value, Object writer) throws IOException {
    switch (kind) {
      case 0 -> ((ValueSink) writer).writeString((String) value);
      default -> ((ValueSink) writer).writeBoolean((Boolean) value);
    }
  }
  
  public PrimitiveWriter(int i) {
    this.kind = i; 
  }
}
