/*
 * Parser error built from a message only, passing null, false and 1 to the parent constructor.
 */
package unnamed;

public final class FormattedText extends ParserError {
    public FormattedText(String str) {
        super(str, null, false, 1);
    }
}
