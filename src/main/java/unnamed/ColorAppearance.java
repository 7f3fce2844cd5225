/*
 * Holds a fixed set of float parameters plus one array, and builds a shared DEFAULT instance in
 * its static block from the array ks.c, the matrix ks.a and the value ks.P(). The block multiplies
 * ks.c by each matrix row and derives a clamped blend factor from a luminance value. From those it
 * computes per-channel scale factors and several powers, then passes them to the constructor in a
 * fixed positional order.
 */
package unnamed;

public final class ColorAppearance {

    /**
     * Stores the array reference passed to the constructor; final fixes only the reference, so
     * whoever holds the array can still change its elements.
     */
    public final float[] whitePoint;
    public final float adaptingLuminance;
    public final float achromaticBase;
    public final float lightness;
    public final float brightness;

    public final float chromaticityFactor;
    public final float chroma;
    public final float baseExponent;

    public final float surroundFactor;
    public final float discountFactor;

    public static final ColorAppearance DEFAULT;

    public ColorAppearance(float adaptingLuminance, float achromaticBase, float baseExponent, float surroundFactor, float discountFactor, float chromaticityFactor, float[] whitePoint, float lightness, float brightness, float chroma) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticBase = achromaticBase;
        this.baseExponent = baseExponent;
        this.surroundFactor = surroundFactor;
        this.discountFactor = discountFactor;
        this.chromaticityFactor = chromaticityFactor;
        this.whitePoint = whitePoint;
        this.lightness = lightness;
        this.brightness = brightness;
        this.chroma = chroma;
    }

    // Default instance derived from the reference white point and matrix
    static {
        float[] whitePoint = ks.c;
        float adaptingLum = (float) (((ks.P() * 63.66197723675813) / 100.0d));
        float[][] matrix = ks.a;
        float rw = whitePoint[0];
        float gw = whitePoint[1];
        float bw = whitePoint[2];
        float[] row0 = matrix[0];
        // rf, gf and bf are the dot products of ks.c with rows 0, 1 and 2 of ks.a.
        float rf = (row0[0] * rw) + (row0[1] * gw) + (row0[2] * bw);
        float[] row1 = matrix[1];
        float gf = (row1[0] * rw) + (row1[1] * gw) + (row1[2] * bw);
        float[] row2 = matrix[2];
        float bf = (row2[0] * rw) + (row2[1] * gw) + (row2[2] * bw);
        // Example: with adaptingLum 50 the exponent is -92/92 = -1, and exp(-1) ≈ 0.368 times
        // 0.2778 ≈ 0.102, so adaptation ≈ 0.898. The checks below then keep the value within 0 to
        // 1.
        float adaptation = (1.0f - (((float) Math.exp(((-adaptingLum) - 42.0f) / 92.0f)) * 0.2777778f)) * 1.0f;
        if (((double) adaptation) > 1.0d) {
            adaptation = 1.0f;
        } else if (((double) adaptation) < 0.0d) {
            adaptation = 0.0f;
        }
        // Each channel factor blends 1 and 100 divided by that channel's value: adaptation 0 gives
        // 1, and adaptation 1 gives exactly 100/rf.
        float rgbD0 = (((adaptation * (100.0f / rf)) + 1.0f) - adaptation);
        float rgbD1 = (((adaptation * (100.0f / gf)) + 1.0f) - adaptation);
        float rgbD2 = (((adaptation * (100.0f / bf)) + 1.0f) - adaptation);
        float[] rgbD = {rgbD0, rgbD1, rgbD2};
        // With adaptingLum 0, k and k4 are both 1, so k4critical is 0 and fLroot comes out as 0.
        float k = 1.0f / ((5.0f * adaptingLum) + 1.0f);
        float k4 = k * k * k * k;
        float k4critical = 1.0f - k4;
        float fLroot = (0.1f * k4critical * k4critical * ((float) Math.cbrt(5.0d * adaptingLum))) + (k4 * adaptingLum);
        float yFL = ks.P() / whitePoint[1];
        float nbb = 0.725f / (((float) Math.pow((double) yFL, 0.2d)));
        float ncb = nbb;
        float z = 1.48f + (((float) Math.sqrt((double) yFL)));
        float[] rgbAfl = {(float) Math.pow((((rgbD[0] * fLroot) * rf) / 100.0d), 0.42d), (float) Math.pow((((rgbD[1] * fLroot) * gf) / 100.0d), 0.42d), (float) Math.pow((((rgbD[2] * fLroot) * bf) / 100.0d), 0.42d)};
        // Each entry is 400x/(x+27.13), which stays below 400 for any positive x.
        float[] ra = {(rgbAfl[0] * 400.0f) / (rgbAfl[0] + 27.13f), (rgbAfl[1] * 400.0f) / (rgbAfl[1] + 27.13f), (rgbAfl[2] * 400.0f) / (rgbAfl[2] + 27.13f)};
        float rgbAfn0 = ra[0]; float rgbAfn1 = ra[1]; float rgbAfn2 = ra[2];
        float a = ((2.0f * rgbAfn0) + rgbAfn1) + (0.05f * rgbAfn2);
        float achromaticBase = a * nbb;
        // Values are mapped by position: yFL goes into adaptingLuminance, nbb into baseExponent,
        // ncb (equal to nbb) into surroundFactor and rgbD into whitePoint. fLroot goes into
        // lightness, its fourth root into brightness and z into chroma.
        DEFAULT = new ColorAppearance(yFL, achromaticBase, nbb, ncb, 0.69f, 1.0f, rgbD, fLroot, (float) Math.pow(fLroot, 0.25d), z);
    }
}
