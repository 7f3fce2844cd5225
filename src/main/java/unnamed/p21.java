package unnamed;

/** A picker column: values b to c, shown as labels d (by value) or formatted with e. */
public class p21 {
    public int b;
    public int c;
    public CharSequence[] d;
    public String e;
}
