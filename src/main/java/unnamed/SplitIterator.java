/*
 * Lazily splits a character sequence into trimmed pieces, finding each piece only when hasNext is
 * called. A separator is either a CharPredicate (mode 0, one matching character) or a String (any
 * other mode). The trimmer and piece limit come from the SplitSpec. hasNext computes and caches
 * the next piece in nextValue, and next hands it out and resets the state so the following hasNext
 * computes the one after it.
 */
package unnamed;

import java.util.Iterator;

public final class SplitIterator implements Iterator {
    /**
     * State 2 means nothing is cached, 1 means nextValue holds a piece, 3 means the input is
     * exhausted, and 4 marks a computation in progress.
     */
    public int state;
    public final int mode;
    public int limit;
    public final Object delimiter;
    /**
     * Where the search for the next separator starts; -1 means the last piece has already been
     * produced.
     */
    public int offset;
    public final TrimMatcher trimmer;
    public final CharSequence toSplit;
    public String nextValue;

    public SplitIterator(SplitSpec splittable, CharSequence charSequence, Object delimiter, int mode) {
        this.mode = mode;
        this.delimiter = delimiter;
        this.state = 2;
        this.offset = 0;
        this.trimmer = (TrimMatcher) splittable.trimmer;
        this.limit = splittable.limit;
        this.toSplit = charSequence;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Guards against reentering hasNext while a piece is being computed, which is when the
        // state is 4.
        Checks.checkState(this.state != 4);
        // The state is mapped through FragmentUtils.nextStep: case 0 reports a ready piece, case 2
        // reports the end, and any other case computes a new piece.
        switch (FragmentUtils.nextStep(this.state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                this.state = 4;
                String str;
                // The piece starts where the previous separator ended, or at 0 for the first one.
                int start = this.offset;
                while (true) {
                    int end = this.offset;
                    if (end == -1) {
                        this.state = 3;
                        str = null;
                        break;
                    }
                    CharSequence toSplit = this.toSplit;
                    // Find the next separator at or after the current offset
                    separatorSearch:
                    switch (this.mode) {
                        case 0: {
                            CharPredicate delimiter = (CharPredicate) this.delimiter;
                            int length = toSplit.length();
                            Checks.checkPositionIndex(end, length);
                            for (; end < length; end++) {
                                if (delimiter.matches(toSplit.charAt(end))) {
                                    break separatorSearch;
                                }
                            }
                            end = -1;
                            break;
                        }
                        default: {
                            String separator = (String) this.delimiter;
                            int separatorLength = separator.length();
                            // A match must fit entirely before the end, so candidate starts stop
                            // at length minus the separator length.
                            int lastStart = toSplit.length() - separatorLength;
                            candidates:
                            while (end <= lastStart) {
                                for (int n = 0; n < separatorLength; n++) {
                                    if (toSplit.charAt(n + end) != separator.charAt(n)) {
                                        end++;
                                        continue candidates;
                                    }
                                }
                                break separatorSearch;
                            }
                            end = -1;
                            break;
                        }
                    }
                    // With no separator left, the piece runs to the end and offset becomes -1, so
                    // the next call ends the iteration. With ", " on "a, b", the first piece ends
                    // at 1 and offset becomes 3; the second search finds nothing and yields "b".
                    if (end == -1) {
                        end = toSplit.length();
                        this.offset = -1;
                    } else if (this.mode == 0) {
                        this.offset = end + 1;
                    } else {
                        this.offset = ((String) this.delimiter).length() + end;
                    }
                    // This only happens for an empty separator that matches at the piece's own
                    // start. Skipping one character lets it split between characters, so "ab"
                    // gives "a" and then "b".
                    if (this.offset == start) {
                        int nextOffset = this.offset + 1;
                        this.offset = nextOffset;
                        if (nextOffset > toSplit.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    // Trimming from both ends works within [start, end) and can leave an empty
                    // piece, but never a negative range.
                    while (start < end && this.trimmer.matches(toSplit.charAt(start))) {
                        start++;
                    }
                    while (end > start && this.trimmer.matches(toSplit.charAt(end - 1))) {
                        end--;
                    }
                    // When one piece is left in the limit, it takes the rest of the input,
                    // separators included. With a comma matcher and a limit of 2, "a,b,c" gives
                    // "a" and then "b,c". Its start has already been trimmed, so only its end is
                    // trimmed again.
                    if (this.limit == 1) {
                        end = toSplit.length();
                        this.offset = -1;
                        while (end > start && this.trimmer.matches(toSplit.charAt(end - 1))) {
                            end--;
                        }
                    } else {
                        this.limit--;
                    }
                    str = toSplit.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = str;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.state = 2;
            String result = this.nextValue;
            this.nextValue = null;
            return result;
        }
        CoroutineLog.logError();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
