/*
 * Interface with one no-argument method o.
 */
package unnamed;

public interface tm1 {
    void o();
}
