package unnamed;

/** Color science constants: the D65 white point, the XYZ to CAM16 RGB matrix, the Y of mid-gray. */
public final class ks {
    public static final float[] c = {95.047f, 100.0f, 108.883f};
    public static final float[][] a = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** The relative luminance Y (0 to 100) of L* 50. */
    public static float P() {
        double ft = (50.0 + 16.0) / 116.0;
        return (float) (100.0 * ft * ft * ft);
    }
}
