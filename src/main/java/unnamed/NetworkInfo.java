/*
 * Collects the device's network interfaces that are up, not loopback and not virtual, each with
 * its IPv4 addresses. It also looks up the IPv4 gateway of the active network's default route. The
 * constructor rescans interfaces every time, including inside copy, and leaves gatewayAddress and
 * name unset; copy fills those two from its arguments or from the source instance. Failures in
 * both paths propagate unchanged through rethrow.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.RouteInfo;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetworkInfo {

    public String gatewayAddress;
    public String name;
    public final ArrayList localInterfaces;

    public NetworkInfo() {
        try {
            ArrayList all = Collections.list(NetworkInterface.getNetworkInterfaces());
            ArrayList active = new ArrayList();
            for (Object element : all) {
                NetworkInterface network = (NetworkInterface) element;
                // Interfaces that are down, loopback or virtual are dropped before their addresses
                // are read.
                if (network.isUp() && !network.isLoopback() && !network.isVirtual()) {
                    active.add(element);
                }
            }
            // Sized to the number of active interfaces; collectionSizeOrDefault uses 10 only for
            // iterables without a known size.
            ArrayList destination1 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(active, 10));
            for (Object element : active) {
                NetworkInterface network = (NetworkInterface) element;
                String name = network.getName();
                ArrayList addrs = Collections.list(network.getInetAddresses());
                ArrayList destination2 = new ArrayList();
                for (Object address : addrs) {
                    // IPv6 addresses are dropped here, so an interface with only IPv6 addresses
                    // ends up with an empty list and is removed below.
                    if (address instanceof Inet4Address) {
                        destination2.add(address);
                    }
                }
                destination1.add(new InterfaceInfo(name, destination2));
            }

            // Keep only interfaces that have at least one IPv4 address
            ArrayList withAddresses = new ArrayList();
            for (Object info : destination1) {
                if (!((InterfaceInfo) info).addresses.isEmpty()) {
                    withAddresses.add(info);
                }
            }
            Log.d("NetworkInfo", "本地网络设备：\n " + withAddresses);
            this.localInterfaces = withAddresses;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static String getGatewayAddress() {
        try {
            Object serviceSafe = AppContext.getContext().getSystemService("connectivity");
            ConnectivityManager connectivityManager = (ConnectivityManager) serviceSafe;
            LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
            // A null LinkProperties leaves routes null, and the method returns null.
            List<RouteInfo> routes = linkProperties != null ? linkProperties.getRoutes() : null;
            if (routes != null) {
                for (RouteInfo routeInfo : routes) {
                    // Only default routes count; the first one with an IPv4 gateway is returned,
                    // and later ones are never looked at.
                    if (routeInfo.isDefaultRoute()) {
                        InetAddress gateway = routeInfo.getGateway();
                        if (gateway != null) {
                            byte[] address = gateway.getAddress();
                            if (address == null) {
                                continue;
                            }
                            // Rebuilding from the raw bytes lets getByAddress choose the type: a
                            // four-byte address gives Inet4Address, while a plain IPv6 gateway is
                            // skipped.
                            InetAddress byAddress = InetAddress.getByAddress(address);
                            if (byAddress instanceof Inet4Address) {
                                return ((Inet4Address) byAddress).getHostAddress();
                            }
                        }
                    }
                }
            }
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Bit 1 of flags discards localIp and bit 2 discards gatewayAddress; a discarded or null
     * argument falls back to the source's value. Example: flags 3 copies both name and
     * gatewayAddress from networkInfo, while flags 0 with non-null arguments uses both arguments.
     */
    public static NetworkInfo copy(NetworkInfo networkInfo, String localIp, String gatewayAddress, int flags) {
        if ((flags & 1) != 0) {
            localIp = null;
        }
        if ((flags & 2) != 0) {
            gatewayAddress = null;
        }

        // The new instance rescans interfaces, so its localInterfaces reflect the device now, not
        // networkInfo's list.
        NetworkInfo networkInfo2 = new NetworkInfo();
        networkInfo2.gatewayAddress = gatewayAddress != null ? gatewayAddress : networkInfo.gatewayAddress;
        // localIp is stored in name.
        networkInfo2.name = localIp != null ? localIp : networkInfo.name;

        return networkInfo2;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw rethrow(th), which ends their
        // method for the compiler.
        throw (T) thrown;
    }
}
