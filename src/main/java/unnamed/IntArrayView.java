/*
 * Fixed-size List of Integer backed directly by the int array range from fromIndex, inclusive, to
 * toIndex, exclusive. Reads and set go straight to the array, so writes show up in the array and
 * in any other view over it. add and remove keep AbstractList's unsupported defaults. Every
 * position taken or returned is relative to fromIndex.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;

public final class IntArrayView extends AbstractList<Integer> implements RandomAccess, Serializable {
  public final int[] array;
  public final int fromIndex;
  public final int toIndex;

  public IntArrayView(int fromIndex, int toIndex, int[] array) {
    this.array = array;
    this.fromIndex = fromIndex;
    this.toIndex = toIndex;
  }

  @Override
  public boolean contains(Object target) {
    return (target instanceof Integer)
        && CoroutineUtils.indexOf(array, (Integer) target, fromIndex, toIndex) != -1;
  }

  @Override
  public int indexOf(Object target) {
    if (target instanceof Integer) {
      // The search yields an absolute array index, and subtracting fromIndex converts it to a list
      // position. For example, with range 3 to 7 and a match at 5, the result is 2.
      int i = CoroutineUtils.indexOf(array, (Integer) target, fromIndex, toIndex);
      if (i >= 0) {
        return i - fromIndex;
      }
    }
    return -1;
  }

  @Override
  public int lastIndexOf(Object target) {
    if (target instanceof Integer) {
      int i = (Integer) target;
      // Scans backward, so the highest matching position is returned first.
      for (int j = toIndex - 1; j >= fromIndex; j--) {
        if (array[j] == i) {
          return j - fromIndex;
        }
      }
    }
    return -1;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public Integer set(int index, Integer element) {
    // The index is checked against the view's size, not the array length, so writes stay inside
    // the range.
    Checks.checkElementIndex(index, size());
    int oldValue = array[fromIndex + index];
    array[fromIndex + index] = element;
    return oldValue;
  }

  @Override
  public List<Integer> subList(int fromIndex, int toIndex) {
    Checks.checkPositionIndexes(fromIndex, toIndex, size());
    // An empty range yields Collections.emptyList instead of a view, so views created here always
    // hold at least one element.
    if (fromIndex == toIndex) {
      return Collections.emptyList();
    }
    // Bounds are shifted by this view's start. A sublist 1 to 3 of a view starting at 4 covers
    // array slots 5 and 6.
    return new IntArrayView(this.fromIndex + fromIndex, this.fromIndex + toIndex, array);
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // For another view, sizes and then elements are compared pairwise without boxing. Any other
    // object uses AbstractList's element-by-element equality.
    if (object instanceof IntArrayView) {
      IntArrayView that = (IntArrayView) object;
      int size = size();
      if (that.size() != size) {
        return false;
      }
      for (int i = 0; i < size; i++) {
        if (array[fromIndex + i] != that.array[that.fromIndex + i]) {
          return false;
        }
      }
      return true;
    }
    return super.equals(object);
  }

  @Override
  public int hashCode() {
    // Uses the same formula as List.hashCode, since an Integer's hash is its value, so this view
    // hashes like any equal list.
    int result = 1;
    for (int i = fromIndex; i < toIndex; i++) {
      result = 31 * result + array[i];
    }
    return result;
  }

  @Override
  public String toString() {
    // Sized for about five characters per element. array[fromIndex] is read without a check, so
    // the view must hold at least one element.
    StringBuilder builder = new StringBuilder(size() * 5);
    builder.append('[').append(array[fromIndex]);
    for (int i = fromIndex + 1; i < toIndex; i++) {
      builder.append(", ").append(array[i]);
    }
    return builder.append(']').toString();
  }

  @Override
  public Integer get(int index) {
    Checks.checkElementIndex(index, size());
    return array[fromIndex + index];
  }

  @Override
  public Spliterator<Integer> spliterator() {
    return SpliteratorUtils.ofRange(fromIndex, toIndex, array);
  }

  @Override
  public int size() {
    return toIndex - fromIndex;
  }
}
