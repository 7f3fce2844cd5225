/*
 * Abstract TimedTask subtype that declares no members of its own.
 */
package unnamed;

public abstract class GeoSpan extends TimedTask {

}
