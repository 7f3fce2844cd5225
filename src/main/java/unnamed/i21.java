package unnamed;

/** One node of path data: its command letter a and its parameters b. */
public class i21 {
    public char a;
    public final float[] b;

    public i21(char a, float[] b) {
        this.a = a;
        this.b = b;
    }
}
