package unnamed;

/** Takes one value. */
public interface io {
    void accept(Object obj);
}
