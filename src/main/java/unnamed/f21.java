/*
 * Empty base class that ef0 extends with its two fields.
 */
package unnamed;

public class f21 {
}
