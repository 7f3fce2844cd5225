/*
 * Empty class; lx extends it and oy.q returns one for an id and track type.
 */
package unnamed;

public class es1 {
}
