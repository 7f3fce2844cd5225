/*
 * Empty class; i51.m returns one for a message class.
 */
package unnamed;

public class q92 {
}
