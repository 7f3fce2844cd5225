/*
 * Checked exception that carries a message together with the underlying cause.
 */
package unnamed;

public final class DataException extends Exception {
    public DataException(String str, Throwable th) {
        super(str, th);
    }
}
