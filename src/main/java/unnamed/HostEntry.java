package unnamed;

/** A saved host name with the address it resolves to. */
public final class HostEntry {
    public final String host;
    public final byte[] address;

    public HostEntry(String host, byte[] address) {
        this.host = host;
        this.address = address;
    }
}
