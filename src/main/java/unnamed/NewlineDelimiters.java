/*
 * Holds shared delimiter specs for splitting text on LF or CRLF line breaks.
 */
package unnamed;

public abstract class NewlineDelimiters {
    public static final SplitSpec NEWLINE = SplitSpec.of("\n");
    public static final SplitSpec CRLF = SplitSpec.of("\r\n");
    public static final CharSequenceSpec NEWLINE_CHAR_SEQUENCE = new CharSequenceSpec("\n");
}
