/*
 * Checks HostRegistry's pinned addresses: a later entry for a host replaces the earlier one, and
 * lookups go by the URI's host. The saved preference and its parser Callback2 use the form
 * host/dotted bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostRegistryTest {
    @Test
    public void aNewAddressReplacesTheHostsEntryAndIsSavedAsUnsignedBytes() {
        // The first two bytes are negative as Java bytes, so the saved string below shows whether
        // they are written unsigned.
        byte[] next = {(byte) 192, (byte) 168, 7, 2};
        HostRegistry.INSTANCE.addHost(new HostEntry("pin.example", new byte[] {10, 0, 7, 1}));
        HostRegistry.INSTANCE.addHost(new HostEntry("pin.example", next));

        // The lookup matches on the URI's host alone, whatever the path.
        assertArrayEquals(next, HostRegistry.findHost(Uri.parse("https://pin.example/basic_config.php")).address);
        assertNull(HostRegistry.findHost(Uri.parse("https://other.example/")));
        String saved = NetworkUtils.INSTANCE.getPreferences(AppContext.application).getString("HostsService.hosts", null);
        assertEquals("pin.example/192.168.7.2", saved);
    }

    @Test
    public void aSavedEntryIsItsHostSlashItsDottedBytesOrNothing() {
        Callback2 parse = new Callback2(7);
        // Spaces around the slash are accepted, while a missing address or a part above 255 gives
        // null.
        assertArrayEquals(new byte[] {(byte) 192, 0, 2, 1}, ((HostEntry) parse.apply("pin.example / 192.0.2.1")).address);
        assertNull(parse.apply("pin.example"));
        assertNull(parse.apply("pin.example/192.0.2.300"));
    }
}
