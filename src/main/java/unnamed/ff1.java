/*
 * Callback interface with one method r taking an int what and an object value.
 */
package unnamed;

public interface ff1 {
    void r(int what, Object value);
}
