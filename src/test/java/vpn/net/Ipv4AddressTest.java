/*
 * Unit tests of Ipv4Address. prefixLengthOf turns a dotted mask into a prefix length, giving 32
 * for a mask whose ones are not contiguous; toString prints address/prefix; and applyNetmask
 * clears host bits, returning true only when it changed something.
 */
package vpn.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** J13 the VPN's netmask / CIDR helper. */
public class Ipv4AddressTest {
    @Test
    public void aDottedMaskGivesItsPrefixLengthAndANonContiguousOneFallsBackTo32() {
        assertEquals(24, Ipv4Address.prefixLengthOf("255.255.255.0"));
        assertEquals(23, Ipv4Address.prefixLengthOf("255.255.254.0"));
        assertEquals(32, Ipv4Address.prefixLengthOf("255.255.255.255"));
        assertEquals(0, Ipv4Address.prefixLengthOf("0.0.0.0"));
        assertEquals(32, Ipv4Address.prefixLengthOf("255.0.255.0"));
        assertEquals("10.8.0.6/24", new Ipv4Address("10.8.0.6", "255.255.255.0").toString());
    }

    @Test
    public void applyingTheNetmaskClearsTheHostBitsOnlyWhenSomeAreSet() {
        // With prefix 20, the third octet 17 (00010001) keeps its top four bits and becomes 16,
        // and 77 drops to 0. A second call finds nothing to clear and returns false.
        Ipv4Address address = new Ipv4Address("192.168.17.77", 20);
        assertTrue(address.applyNetmask());
        assertEquals("192.168.16.0/20", address.toString());
        assertFalse(address.applyNetmask());
        assertEquals("192.168.16.0/20", address.toString());

        // Prefix 0 clears every bit, so any address becomes 0.0.0.0.
        Ipv4Address any = new Ipv4Address("203.0.113.9", 0);
        assertTrue(any.applyNetmask());
        assertEquals("0.0.0.0/0", any.toString());
    }
}
