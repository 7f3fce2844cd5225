/*
 * Immutable pair of a label string and an entry string, with value equality, matching hashing and
 * a TestItem-style text form.
 */
package unnamed;

public final class LabelEntryPair {
  public final String entry;
  public final String label;

  public LabelEntryPair(String label, String entry) {
    this.label = label;
    this.entry = entry;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof LabelEntryPair) {
        LabelEntryPair other = (LabelEntryPair) obj;
        // Both fields are dereferenced, so a null label throws NullPointerException here and in
        // hashCode; a null entry does the same in hashCode, and here once the labels match.
        if (this.label.equals(other.label) && this.entry.equals(other.entry)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines as 31 * label hash + entry hash, so swapping label and entry usually gives a
    // different hash.
    int i = this.label.hashCode() * 31;
    return this.entry.hashCode() + i;
  }

  @Override
  public final String toString() {
    return "TestItem(label=" + this.label + ", entry=" + this.entry + ")";
  }
}
