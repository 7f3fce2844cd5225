/*
 * Scans bytes held by a c21 for CSS-like tokens. skipWhitespaceAndComments moves past blanks and
 * block comments, and readIdentifier collects a run of name characters into a reusable
 * StringBuilder. readToken combines the two and returns a name, a single other character, or null
 * when data.a() is 0. Each byte is cast straight to a char, so multi-byte text is not decoded.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CssParser {

    // style識別用 Pattern
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Accepts an optional fractional part followed by px, em or %. For example, "1.5em" gives the
     * groups "1.5" and "em", and ".5px" matches, but "5.px" does not.
     */
    public static final Pattern LENGTH_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final c21 scanner;
    public final StringBuilder buffer;

    public CssParser() {
        scanner = new c21();
        buffer = new StringBuilder();
    }

    /** Reads a run of identifier characters starting at the current position. */
    public static String readIdentifier(c21 data, StringBuilder builder) {
        // Cleared first so the same builder can be reused across calls.
        builder.setLength(0);

        int position = data.b;
        int limit = data.c;
        int stop = 0;

        while (position < limit && stop == 0) {
            char ch = (char) data.a[position];
            // Accepts ASCII letters, digits, '#', '-', '.' and '_'. For "font-size:" the run stops
            // at ':' and returns "font-size".
            if (ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z' || ch >= '0' && ch <= '9' || ch == '#' || ch == '-' || ch == '.' || ch == '_') {
                position++;
                builder.append(ch);
            } else {
                stop = 1;
            }
        }

        // The count of consumed characters goes to data.N; it is 0 when the first character
        // already ends the run.
        data.N(position - data.b);
        return builder.toString();
    }

    /** Returns the next identifier, or the next single character, or null at the end of the data. */
    public static String readToken(c21 data, StringBuilder builder) {
        skipWhitespaceAndComments(data);
        if (data.a() == 0) {
            return null;
        } else {
            String identifier = readIdentifier(data, builder);
            // An empty identifier means the current character is not a name character, so data.z()
            // supplies it as a one-character string.
            return !identifier.isEmpty() ? identifier : "" + (char) data.z();
        }
    }

    public static void skipWhitespaceAndComments(c21 data) {
        while (data.a() > 0) {
            int position = data.b;
            byte[] bytes = data.a;
            byte current = bytes[position];
            char ch = (char) current;
            if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
                data.N(1);
                continue;
            }

            int limit = data.c;
            int index = position + 2;
            // index <= limit makes sure position + 1 lies inside the data before the '*' is read.
            if (index <= limit && current == '/' && bytes[position + 1] == '*') {
                // Skip past the closing "*/", or to the limit when the comment is unterminated
                while (index + 1 < limit) {
                    if ((char) bytes[index] == '*' && (char) bytes[index + 1] == '/') {
                        index += 2;
                        limit = index;
                    } else {
                        index++;
                    }
                }
                data.N(limit - data.b);
                continue;
            }
            return;
        }
    }
}
