package unnamed;

import android.util.Log;

/** Shared helpers of the generated value classes. */
public final class FragmentUtils {
    /** One step of a 31-based hash chain: adds the string's hash to the running hash, then multiplies. */
    public static int combineHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Starts a log line: a, b, c, d, e in order; the caller appends the rest. */
    public static StringBuilder buildMessage(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** Ends a generated toString: appends the last int field and the closing text. */
    public static String finishWithInt(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** Ends a generated toString: appends two strings and returns the text. */
    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** Joins three strings. */
    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /** Logs the message followed by the value under the tag. */
    public static void logValue(int value, String message, String tag) {
        Log.d(tag, message + value);
    }

    /** prefix followed by value, e.g. "Index < 0: -1". */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /** The values as a list, in order. */
    public static java.util.List<Integer> listOfInts(int... values) {
        java.util.List<Integer> list = new java.util.ArrayList<>(values.length);
        for (int value : values) list.add(value);
        return list;
    }

    /** first text, a, separator, b, e.g. "Index > length: 4, 4". */
    public static String joinPair(int a, int b, String first, String separator) {
        return first + a + separator + b;
    }

    /** Ordinal of an enum value stored as ordinal + 1 (0 stands for null). */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** The zero-based ordinal of a one-based state constant. */
    public static int nextStep(int state) {
        return state - 1;
    }
}
