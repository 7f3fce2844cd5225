/*
 * Holds one shared instance of itself in l, created when the class loads.
 */
package unnamed;

public class bf0 {
    public static final bf0 l = new bf0();
}
