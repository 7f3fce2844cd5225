/*
 * Empty class; j92.h takes one as its owner along with a Looper.
 */
package unnamed;

public class f41 {
}
