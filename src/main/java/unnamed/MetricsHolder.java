/*
 * Plain mutable holder for a width, height and scale, with no behavior.
 */
package unnamed;

public final class MetricsHolder {

    public int width;

    public int height;

    public float scale;

}
