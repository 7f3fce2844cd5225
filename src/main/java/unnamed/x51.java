/*
 * An interface of two methods that each yield an f21, one of them from a bf0 and an xe0.
 */
package unnamed;

public interface x51 {
    f21 n(bf0 base, xe0 extra);

    f21 s();
}
