/*
 * Presents a char array as a read-only Kotlin list of boxed Character values without copying the
 * array, so later writes to the array show through the list. The lookup methods scan the array
 * directly instead of boxing each element.
 */
package unnamed;

import java.util.RandomAccess;
import kotlin.collections.AbstractList;

public final class CharArrayList extends AbstractList implements RandomAccess {

    public final char[] chars;

    public CharArrayList(char[] cArr) {
        this.chars = cArr;
    }

    @Override
    public final boolean contains(Object obj) {
        // Only a Character can match; any other argument, null included, is reported absent rather
        // than throwing.
        if (!(obj instanceof Character)) {
            return false;
        }
        char charValue = ((Character) obj).charValue();
        char[] cArr = this.chars;
        int length = cArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                // Running off the end turns the index into -1, so the final test is false for a
                // miss and true for any hit, including a hit at index 0.
                i = -1;
                break;
            } else if (charValue == cArr[i]) {
                break;
            } else {
                i++;
            }
        }
        return i >= 0;
    }

    @Override
    public final Object get(int i) {
        return Character.valueOf(this.chars[i]);
    }

    @Override
    public final int getSize() {
        return this.chars.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Character)) {
            return -1;
        }
        char charValue = ((Character) obj).charValue();
        char[] cArr = this.chars;
        int length = cArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            } else if (charValue == cArr[i]) {
                break;
            } else {
                i++;
            }
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.chars.length == 0;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Character)) {
            return -1;
        }
        char charValue = ((Character) obj).charValue();
        char[] cArr = this.chars;
        // Scans from the last slot downward so the first match is the highest index; for
        // {'a','b','a'} and 'a' it returns 2.
        for (int length = cArr.length - 1; length >= 0; length--) {
            if (charValue == cArr[length]) {
                return length;
            }
        }
        return -1;
    }
}
