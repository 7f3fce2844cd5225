package unnamed;

/** A host name pinned to its address bytes. */
public final class HostEntry {
    public final String host;
    public final byte[] address;

    public HostEntry(String host, byte[] address) {
        this.host = host;
        this.address = address;
    }
}
