package unnamed;

import java.util.ArrayList;

/** A network interface's name and its IPv4 addresses. */
public final class InterfaceInfo {
    public final String name;
    public final ArrayList addresses;

    public InterfaceInfo(String name, ArrayList addresses) {
        this.name = name;
        this.addresses = addresses;
    }
}
