package unnamed;

/** Factory of subtitle parsers for formats. */
public interface ff0 {
    vm1 f(c80 format);

    boolean j(c80 format);

    int w(c80 format);
}
