/*
 * Source of an int range described by its minimum, maximum and size.
 */
package unnamed;

public interface IntProvider {

  int getMinValue();

  int getMaxValue();

  int getSize();
}
