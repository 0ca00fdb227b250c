/*
 * Parses an IPv4 CIDR string and stores its network address and prefix length. The part after the
 * slash may be a prefix length or a dotted netmask. ipToLong turns dotted quads into unsigned
 * 32-bit values, and netmaskToPrefix counts a mask's trailing zero bits.
 */
package app.network;

import java.util.Locale;

public class IpAddressRange {

  public String address;
  public int prefixLength;

  public IpAddressRange(String cidr) {
    String[] parts = cidr.split("/");
    address = parts[0];
    if (parts[1].matches("^[0-9]+$"))
      prefixLength = Integer.parseInt(parts[1]);
    else
      prefixLength = netmaskToPrefix(parts[1]);

    if (prefixLength < 0 || prefixLength > 32)
      prefixLength = 32;

    long addr = ipToLong(address);
    long mask = 0xFFFFFFFFL << (32 - prefixLength);
    addr = addr & mask;

    if (addr != ipToLong(address)) {
      // normalise to the network address of the prefix
      address = String.format("%d.%d.%d.%d", (addr & 0xff000000L) >> 24, (addr & 0xff0000L) >> 16,
          (addr & 0xff00L) >> 8, addr & 0xffL);
    }
  }

  public static long ipToLong(String ipv4) {
    String[] parts = ipv4.split("\\.");
    return (Long.parseLong(parts[0]) << 24) + (Integer.parseInt(parts[1]) << 16) + (Integer.parseInt(parts[2]) << 8)
        + Integer.parseInt(parts[3]);
  }

  // Non-contiguous masks fall back to a /32 prefix.
  public static int netmaskToPrefix(String netmask) {
    int prefix = 0;
    long mask = ipToLong(netmask) + 0x100000000L;

    while ((mask & 0x1) == 0) {
      mask = mask >> 1;
      prefix++;
    }

    if (mask != (0x1FFFFFFFFL >> prefix))
      return 32;

    return (32 - prefix);
  }

  @Override
  public String toString() {
    return String.format(Locale.ENGLISH, "%s/%d", address, prefixLength);
  }

}
