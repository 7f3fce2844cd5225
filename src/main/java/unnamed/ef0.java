package unnamed;

/** An f21 made of a base and an optional extra. */
public class ef0 extends f21 {
    public final bf0 base;
    public final xe0 extra;

    public ef0(bf0 base, xe0 extra) {
        this.base = base;
        this.extra = extra;
    }
}
