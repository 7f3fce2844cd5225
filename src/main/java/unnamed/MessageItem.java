package unnamed;

import java.util.Date;

/** One line of the message log: the text and when it came. */
public final class MessageItem {
    public final String message;
    public final Date date;

    public MessageItem(String message, Date date) {
        this.message = message;
        this.date = date;
    }
}
