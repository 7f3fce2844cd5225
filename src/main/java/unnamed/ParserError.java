package unnamed;

import androidx.media3.common.ParserException;

/** A parse failure: message, cause, whether the content is malformed and the data type. */
public class ParserError extends ParserException {
    public ParserError(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }
}
