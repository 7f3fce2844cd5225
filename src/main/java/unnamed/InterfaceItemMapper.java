package unnamed;

/** Formats one address of an interface for its summary line, as "IPV4 : a.b.c.d". */
public final class InterfaceItemMapper implements Delegate {
    public final InterfaceInfo info;

    public InterfaceItemMapper(InterfaceInfo info) {
        this.info = info;
    }

    @Override
    public final Object apply(Object address) {
        return new Callback2(11).apply(address);
    }
}
