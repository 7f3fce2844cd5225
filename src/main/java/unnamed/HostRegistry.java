/*
 * Keeps one in-memory list of host entries, loaded from SharedPreferences when the class loads and
 * written back whenever addHost adds an entry. The saved form is entries joined with ";", each
 * being a host, "/", and its address bytes joined with ".". findHost reads the list while locking
 * INSTANCE, and addHost is synchronized on the instance it is called on, so the two share a lock
 * only when addHost is called on INSTANCE.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HostRegistry {

    public static final HostRegistry INSTANCE;

    public static final LinkedList hosts;
    static {
        INSTANCE = new HostRegistry();
        hosts = new LinkedList<>();
        Application application = AppContext.application;
        SharedPreferences preferences = NetworkUtils.INSTANCE.getPreferences(application);
        String savedHosts;
        if (preferences != null
                && (savedHosts = preferences.getString("HostsService.hosts", null)) != null) {
            Log.d("HostsService", "refresh saved hosts: " + savedHosts);
            // Each trimmed piece goes through tr.apply; null results are filtered out below.
            Callback2 tr = new Callback2(7);
            Iterable it = StringUtils.split(savedHosts, new String[]{";"});
            // The capacity is only a size hint, with 10 used when the size is unknown.
            ArrayList tar = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
            for (Object s : it) {
                tar.add(StringUtils.trim((String) s).toString());
            }
            ArrayList tar2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(tar, 10));
            for (Object s : tar) {
                tar2.add((HostEntry) tr.apply((String) s));
            }
            // Entries that could not be parsed are dropped
            ArrayList parsed = new ArrayList();
            for (Object o : tar2) {
                if (o == null) continue;
                parsed.add(o);
            }
            // The list is cleared before the parsed entries go in, so it holds only what was read.
            hosts.clear();
            hosts.addAll(parsed);
        } else {
            hosts.clear();
        }
    }

    // Returns a copy of the saved entry whose host matches the URI's host.
    public static HostEntry findHost(Uri uri) {
        LinkedList hosts2 = hosts;
        String host = uri.getHost();
        // A URI with no host gives null without taking the lock.
        if (host != null) {
            synchronized (INSTANCE) {
                // The first entry whose host matches wins.
                for (Object host2 : hosts2) {
                    if (Intrinsics.areEqual(((HostEntry) host2).host, host)) {
                        HostEntry found = (HostEntry) host2;
                        // Returns a new HostEntry built from the match's host and address, not the
                        // stored object.
                        return new HostEntry(found.host, found.address);
                    }
                }
            }
        }
        HostEntry hostEntry = null;
        return hostEntry;
    }

    /**
     * First removes an entry for the same host with another address. If an entry with the same
     * host is still present afterwards, the new entry is neither added nor saved. Otherwise it is
     * appended, and the whole list is written back to preferences.
     */
    public final synchronized void addHost(HostEntry hostItem) {
        LinkedList hosts2 = hosts;
        // Addresses are compared by their first four bytes read as a big-endian int, so an address
        // shorter than four bytes throws BufferUnderflowException.
        CollectionsKt.removeAll((List<HostEntry>) hosts2, other -> Intrinsics.areEqual(other.host, hostItem.host)
                && ByteBuffer.wrap(other.address).getInt() != ByteBuffer.wrap(hostItem.address).getInt());
        String hostname = hostItem.host;
        // Check for existing host
        boolean exists = false;
        if (!hosts2.isEmpty()) {
            Iterator iterator = hosts2.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(((HostEntry) iterator.next()).host, hostname)) {
                    exists = true;
                    break;
                }
            }
        }
        if (exists) {
            return;
        }
        LinkedList addedHosts = hosts;
        // The in-memory list keeps the new entry even if saving below fails.
        addedHosts.add(hostItem);
        ArrayList tempList = new ArrayList (CollectionsKt.collectionSizeOrDefault(addedHosts, 10));
        Iterator hosts3h = addedHosts.iterator();
        while (hosts3h.hasNext()) {
            HostEntry next = (HostEntry) hosts3h.next();
            String hostname0 = next.host;
            List<String> tmp0 = new ArrayList<>(next.address .length);
            for (byte i : next.address) {
                // Masking with 255 turns a signed byte into 0 to 255; byte -64 becomes "192".
                tmp0.add(String.valueOf((int) i & 255));
            }
            // BillingErrorEvent is used here only as a pair of host and address strings.
            tempList.add(new BillingErrorEvent(hostname0, tmp0));
        }
        List tempList3 = new ArrayList (CollectionsKt.collectionSizeOrDefault(tempList, 10));
        Iterator iterator30 = tempList.iterator();
        while (iterator30.hasNext()) {
            BillingErrorEvent var
                    = (BillingErrorEvent) iterator30.next();
            Object first = var .first;
            Object second = var .second;
            // Each entry is saved as its host, then "/", then its address bytes joined with ".". The
            // ";" join below must stay compatible with the split in the static block.
            String s = first + "/" + TextUtils.join(".", (List) second);
            tempList3.add(s);
        }
        String savedHosts = TextUtils.join(";", tempList3);
        Log.d("HostsService", "updateHostItem saved hosts: " + savedHosts);
        Application application = AppContext.application;
        SharedPreferences preferences = NetworkUtils.INSTANCE.getPreferences(application);
        SharedPreferences.Editor edit;
        // A null preferences object or editor logs a failure instead of saving; apply() writes the
        // change asynchronously.
        if (preferences != null && (edit = preferences.edit()) != null
                && (edit = edit.putString("HostsService.hosts", savedHosts)) != null)
            edit.apply();
        else Log.d("HostsService", "==> saving "
                + hostItem.host + "  failed");
    }
}
