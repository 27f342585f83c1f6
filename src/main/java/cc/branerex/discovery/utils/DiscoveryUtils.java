/*
 * Converts the IP addresses a RobotService holds into the library's own address objects, keeping
 * the input order. Each address is rebuilt from its text form through a builder. IPv4 addresses
 * are all kept. IPv6 addresses are filtered by scope first.
 */
package cc.branerex.discovery.utils;

import android.util.Log;

import cc.branerex.discovery.address.RobInet4Address;
import cc.branerex.discovery.address.RobInet6Address;
import cc.branerex.discovery.handler.RobotService;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;

public class DiscoveryUtils {
    /**
     * An empty ipv4Addresses list gives an empty result. The cast throws ClassCastException if the
     * field holds a list type other than ArrayList.
     */
    public static ArrayList getInet4Addresses(RobotService robotService) {
        ArrayList arrayList = new ArrayList();
        Iterator<InetAddress> iterator = ((ArrayList<InetAddress>) robotService.ipv4Addresses).iterator();
        while (iterator.hasNext()) {
            InetAddress inetAddress = iterator.next();
            RobInet4Address.Builder builder = RobInet4Address.builder();
            builder.setHostAddress(inetAddress.getHostAddress());
            arrayList.add(builder.build());
        }
        return arrayList;
    }

    public static ArrayList getInet6Addresses(RobotService robotService) {
        ArrayList arrayList = new ArrayList();
        Iterator<InetAddress> iterator = ((ArrayList<InetAddress>) robotService.ipv6Addresses).iterator();
        while (iterator.hasNext()) {
            InetAddress inetAddress = iterator.next();
            if (inetAddress.isLinkLocalAddress()) {
                // link-local addresses are skipped
                Log.d((String)"cc.branerex.discovery.utils.DiscoveryUtils", (String)("Identified linkLocal InetAddress " + inetAddress));
                continue;
            }
            // Masking the low bit tests whether the first byte is 0xFC or 0xFD, the IPv6 unique
            // local range fc00::/7. For example, 0xFD & 0xFE = 0xFC = 252 matches, while a global
            // address starting 0x20 gives 0x20 and does not. Both branches only log, and the
            // address is added either way.
            if ((inetAddress.getAddress()[0] & 0xFE) == 252) {
                Log.d((String)"cc.branerex.discovery.utils.DiscoveryUtils", (String)("Identified uniqueLocal InetAddress " + inetAddress));
            } else {
                Log.d((String)"cc.branerex.discovery.utils.DiscoveryUtils", (String)("Must be a unique InetAddress: " + inetAddress));
            }
            RobInet6Address.Builder builder = RobInet6Address.builder();
            builder.setHostAddress(inetAddress.getHostAddress());
            arrayList.add(builder.build());
        }
        return arrayList;
    }
}
