package unnamed;

import java.net.InetAddress;

/** Keeps the addresses of an interface that are neither loopback nor link-local. */
public final class AddressFilter implements Delegate {
    public final InterfaceInfo info;

    public AddressFilter(InterfaceInfo info) {
        this.info = info;
    }

    @Override
    public final Object apply(Object obj) {
        InetAddress address = (InetAddress) obj;
        return !address.isLoopbackAddress() && !address.isLinkLocalAddress();
    }
}
