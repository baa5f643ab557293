/*
 * Holds an IPv4 address with a prefix length and converts dotted masks to prefix lengths. ipToLong
 * packs the four octets into a long, prefixLengthOf counts a mask's trailing zero bits, and
 * applyNetmask clears host bits and rewrites the address string.
 */
package vpn.net;

import java.util.Locale;

public class Ipv4Address {
        public String address;
        public int prefixLength;

        public Ipv4Address(String address, int prefixLength) {
            this.prefixLength = prefixLength;
            this.address = address;
        }

        /**
         * The address is stored as is. Only the mask is converted.
         */
        public Ipv4Address(String address, String netmask) {
            this.address = address;
            prefixLength = prefixLengthOf(netmask);
        }

        public static int prefixLengthOf(String subnetMask) {
            long ipInt = ipToLong(subnetMask) + 0x100000000L;

            int cidr = 0;
            while ((ipInt & 1) == 0) {
                ipInt = ipInt >> 1;
                cidr++;
            }

            // A contiguous mask leaves only one bits after the trailing zeros are shifted out
            if (ipInt == (0x1FFFFFFFFL >> cidr)) {
                return 32 - cidr;
            } else {
                return 32;
            }
        }

        public static long ipToLong(String ipAddress) {
            long result = 0;
            // Input with fewer than four dot-separated parts throws
            // ArrayIndexOutOfBoundsException; parts beyond the fourth are ignored.
            String[] atoms = ipAddress.split("\\.");

            // The first octet is parsed as long because an int octet of 128 or more shifted by 24
            // would go negative.
            result += Long.parseLong(atoms[0]) << 24;
            result += Integer.parseInt(atoms[1]) << 16;
            result += Integer.parseInt(atoms[2]) << 8;
            result += Integer.parseInt(atoms[3]);

            return result;
        }

        public boolean applyNetmask() {
            long ip = ipToLong(address);
            long newIp = ip & (0xFFFFFFFFL << (32 - prefixLength));
            if (newIp != ip) {
                address = String.format(Locale.US, "%d.%d.%d.%d",
                        (newIp & ~0xffffffL) >> 24,
                        (newIp & 0xff0000) >> 16,
                        (newIp & 0xff00) >> 8,
                        newIp & 0xff);
                return true;
            } else
                return false;
        }

        @Override
        public String toString() {
            return String.format(Locale.ENGLISH, "%s/%d", address, prefixLength);
        }
    }
