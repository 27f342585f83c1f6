// Stand-in for com.calverex.sdk.mdns.ServiceInstance, a resolved DNS-SD service of the SDK's repackaged mDNS library (not
// published), as MatterDiscoverHelper reads it: its name (instance and service type), port, addresses and TXT attributes.
package com.calverex.sdk.mdns;

import java.net.InetAddress;
import java.util.Map;

public class ServiceInstance {
    private final ServiceName name;
    private final int port;
    private final InetAddress[] addresses;
    private final Map<String, String> textAttributes;

    public ServiceInstance(ServiceName name, int port, InetAddress[] addresses, Map<String, String> textAttributes) {
        this.name = name;
        this.port = port;
        this.addresses = addresses;
        this.textAttributes = textAttributes;
    }

    public ServiceName getName() {
        return name;
    }

    public int getPort() {
        return port;
    }

    public InetAddress[] getAddresses() {
        return addresses;
    }

    public Map<String, String> getTextAttributes() {
        return textAttributes;
    }
}
