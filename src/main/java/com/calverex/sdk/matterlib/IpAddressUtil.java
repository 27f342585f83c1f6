package com.calverex.sdk.matterlib;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Tells IPv4 from IPv6 address text, and pings an address, as the Matter commissioning reads a device's
 * addresses. Written from its callers (in no file of the tree).
 */
public final class IpAddressUtil {
    private static final String IPV4 = "((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)";
    private static final int PING_TIMEOUT_MS = 1000;

    private IpAddressUtil() {
    }

    public static boolean isIpv4Address(String address) {
        return address != null && address.matches(IPV4);
    }

    /** Hex groups with colons, one "::" at most, an optional zone after '%'. */
    public static boolean isIpv6Address(String address) {
        if (address == null || !address.contains(":")) {
            return false;
        }
        int zone = address.indexOf('%');
        String text = zone < 0 ? address : address.substring(0, zone);
        if (!text.matches("[0-9a-fA-F:]+") || text.indexOf("::") != text.lastIndexOf("::")) {
            return false;
        }
        String[] groups = text.split(":", -1);
        for (String group : groups) {
            if (group.length() > 4) {
                return false;
            }
        }
        return text.contains("::") ? groups.length <= 9 : groups.length == 8;
    }

    /** Whether the address answers within a second, as text for the log. */
    public static String pingAddress(String address) {
        try {
            return String.valueOf(InetAddress.getByName(address).isReachable(PING_TIMEOUT_MS));
        } catch (IOException e) {
            return "false: " + e.getMessage();
        }
    }
}
