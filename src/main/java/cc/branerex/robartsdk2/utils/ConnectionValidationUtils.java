package cc.branerex.robartsdk2.utils;

import java.net.Inet6Address;
import java.net.InetAddress;

/**
 * Checks on robot addresses.
 */
public final class ConnectionValidationUtils {

    private ConnectionValidationUtils() {
    }

    /**
     * True for an IPv6 unique local address (fc00::/7).
     */
    public static boolean isUniqueLocalAddress(InetAddress address) {
        return address instanceof Inet6Address && (address.getAddress()[0] & 0xFE) == 0xFC;
    }
}
