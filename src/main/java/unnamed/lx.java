package unnamed;

/** A track output that keeps nothing. */
public class lx extends es1 {
}
