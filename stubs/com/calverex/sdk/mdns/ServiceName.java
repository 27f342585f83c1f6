// Stand-in for the service name of the SDK's repackaged mDNS library (not published), as MatterDiscoverHelper reads a
// ServiceInstance's name: the instance label and the service type.
package com.calverex.sdk.mdns;

public class ServiceName {
    private final String instance;
    private final String type;

    public ServiceName(String instance, String type) {
        this.instance = instance;
        this.type = type;
    }

    public String getInstance() {
        return instance;
    }

    public String getType() {
        return type;
    }
}
