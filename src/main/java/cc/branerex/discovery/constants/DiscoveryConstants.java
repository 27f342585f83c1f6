/*
 * Fixed settings for mDNS discovery: the multicast lock name, the standard mDNS group and port,
 * receive buffer size, socket timeout in seconds and the queried service type.
 */
package cc.branerex.discovery.constants;

/**
 * Constants class for the discovery module.
 *
 */
public class DiscoveryConstants {
    public static final String MDNS_LOCK = "MDNSLock";
    public static final String MDNS_ADDRESS = "224.0.0.251";
    public static final int MDNS_PORT = 5353;
    public static final int MDNS_RECEIVE_BUFFER = 1000;
    public static final int MDNS_TIMEOUT_SECOND = 2;
    public static final String MDNS_FILTER = "_aicu-http._tcp.local";
}
