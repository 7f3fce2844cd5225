/*
 * Bundles many unrelated one-argument functions in one Delegate, with kind, fixed at construction,
 * choosing which branch apply runs. Each branch casts obj to the type it expects, so a kind paired
 * with the wrong argument type fails with ClassCastException. Branches cover text-to-boolean
 * parsing, string formatting of plans, interfaces and addresses, parsing of host entries, billing
 * connection handling and logging. Kinds 0, 3, 8 and 12 only return Unit.
 */
package unnamed;

import android.util.Log;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.UStringsKt;

public final class Callback2 implements Delegate {
    /**
     * Selects the branch in apply; any value outside 0 to 13 takes the service-handle branch.
     */
    public final int kind;

    public Callback2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return unit;
            case 1: {
                // Any non-blank value other than "false" counts as true.
                String text = (String) obj;
                // For example " FALSE " becomes "false" after StringUtils.trim and lowercasing and
                // gives false, while "no" gives true; null and blank text give false.
                return Boolean.valueOf(text != null && !StringUtils.isBlank(text) && !"false".equals(StringUtils.trim(text).toString().toLowerCase(Locale.ROOT)));
            }
            case 2: {
                PlanInfo planInfo = (PlanInfo) obj;
                // getClass() only forces a NullPointerException for a null argument before the
                // fields are read.
                planInfo.getClass();
                String title = planInfo.id;
                int count = planInfo.planIndex;
                // Id and index are each written twice; id "basic" with index 2 gives "basic, 2,
                // basic, 2".
                StringBuilder sb = new StringBuilder();
                sb.append(title);
                sb.append(", ");
                sb.append(count);
                sb.append(", ");
                sb.append(title);
                sb.append(", ");
                sb.append(count);
                return sb.toString();
            }
            case 3: {
                int defaultIndex = 0; // ChannelContainer.DEFAULT_INDEX
                return unit;
            }
            case 4: {
                Node node = (Node) obj;
                // Any node that is not a LeafNode, null included, gives null.
                if (!(node instanceof LeafNode)) {
                    return null;
                }
                return (LeafNode) node;
            }
            case 5:
                // Stores the connection result in shared BillingManager state before checking it;
                // a false result is also reported as an error.
                BillingManager.connected = (Boolean) obj;
                if (!BillingManager.connected) {
                    BillingException billingException = new BillingException(0, "The connectClient method doesn't result connectClient.");
                    HeartInfoReporter.reportError(billingException);
                }
                return unit;
            case 6: {
                Throwable th = (Throwable) obj;
                // A null throwable skips logging and reporting, but the client is still closed.
                if (th != null) {
                    Log.e("GoogleBillClientJob", th.getMessage(), th);
                    HeartInfoReporter.reportError(th);
                }
                // Failures while closing are reported, not thrown, so apply still returns Unit.
                try {
                    BillingManager billingManager = BillingManager.INSTANCE;
                    if (BillingManager.isConnected()) {
                        Log.d("GoogleBillClientJob", "Close Billing Client when sync order id finished.");
                        BillingManager.billingClient.close();
                    }
                } catch (Exception e) {
                    HeartInfoReporter.reportException(e);
                }
                return unit;
            }
            case 7: {
                // Parses "host/a.b.c.d" into a host entry; null when the text does not fit.
                String text = (String) obj;
                Iterable split = StringUtils.split(text, new String[]{"/"});
                ArrayList parts = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
                for (String part : (Iterable<String>) split) {
                    parts.add(StringUtils.trim(part).toString());
                }
                HostEntry entry = null;
                if (parts.size() == 2) {
                    String host = (String) parts.get(0);
                    byte[] address;
                    try {
                        Iterable octets = StringUtils.split((CharSequence) parts.get(1), new String[]{"."});
                        ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(octets, 10));
                        for (String octet : (Iterable<String>) octets) {
                            // toUByte throws for text that is not a number from 0 to 255, such as
                            // "256", and the catch below turns that into a null address.
                            byte parsed = UStringsKt.toUByte(octet);
                            values.add(new ByteWrapper(parsed));
                        }
                        // The array holds one byte per dot-separated piece, copied out of the
                        // wrappers.
                        address = new byte[values.size()];
                        for (int index = 0; index < values.size(); index++) {
                            address[index] = ((ByteWrapper) values.get(index)).value;
                        }
                    } catch (Exception e) {
                        address = null;
                    }
                    if (address != null) {
                        entry = new HostEntry(host, address);
                    }
                }
                return entry;
            }
            case 8: {
                int none = 0; // AnimatedRecyclerView.NONE
                return unit;
            }
            case 9: {
                InterfaceInfo interfaceInfo = (InterfaceInfo) obj;
                interfaceInfo.getClass();
                String name = interfaceInfo.name;
                InterfaceItemMapper mapper = new InterfaceItemMapper(interfaceInfo);
                StringBuilder sb = new StringBuilder(name);
                sb.append(" : ");
                // Each address is mapped through InterfaceItemMapper and joined with ", "; a limit
                // of -1 means no truncation, so two mapped addresses a and b give "eth0 : a, b".
                sb.append(SequencesKt.joinToString(SequencesKt.map(CollectionsKt.asSequence(interfaceInfo.addresses), mapper), ", ", "", "", -1, "...", null));
                return sb.toString();
            }
            case 10:
                // Unboxes the argument, so true maps to SUCCESS and false to FAILED.
                return ((Boolean) obj).booleanValue() ? LoadStatus.SUCCESS : LoadStatus.FAILED;
            case 11: {
                InetAddress inetAddress = (InetAddress) obj;
                inetAddress.getClass();
                String prefix;
                if (inetAddress instanceof Inet4Address) {
                    prefix = "IPV4 : ";
                } else if (inetAddress instanceof Inet6Address) {
                    prefix = "IPV6 : ";
                } else {
                    prefix = "UNKNOWN -> ";
                }
                return Intrinsics.stringPlus(prefix, inetAddress.getHostAddress());
            }
            case 12: {
                int defaultState = 0; // NetworkTesterHomeActivity.DEFAULT_CASE
                return unit;
            }
            case 13:
                // Only cancellation is logged; any other throwable passes with no effect.
                if (((Throwable) obj) instanceof CancellationException) {
                    Log.d("PlayerViewModel", "Cancel program uri requesting.");
                }
                return unit;
            default: {
                ServiceHandle serviceHandle = (ServiceHandle) obj;
                serviceHandle.getClass();
                // Returns the protocol name of the handle's supported protocol.
                return serviceHandle.getSupportProtocol().getProtocolName();
            }
        }
    }
}
