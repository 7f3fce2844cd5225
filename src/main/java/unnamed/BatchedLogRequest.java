/*
 * Wraps a list of log requests as a value: equality and hash both come from the list's contents,
 * the hash being the list hash XORed with a fixed constant, and toString embeds the list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends BatchedLogRequestBase {
    public final ArrayList logRequests;

    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof BatchedLogRequestBase && this.logRequests.equals(((BatchedLogRequest)(BatchedLogRequestBase)o).logRequests));
    }

    @Override
    public final int hashCode() {
        return this.logRequests.hashCode() ^ 0xF4243;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }

    public BatchedLogRequest(final ArrayList logRequests) {
        this.logRequests = logRequests;
    }
}
