package unnamed;

/** Malformed media container content. */
public class ParseException extends ParserError {
    public ParseException(String message) {
        super(message, null, true, 1);
    }
}
