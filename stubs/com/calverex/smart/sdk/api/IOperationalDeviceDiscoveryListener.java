// Stand-in for com.calverex.smart.sdk.api.IOperationalDeviceDiscoveryListener of the cloud IoT SDK (not published): the change of a commissioned device's reachability on the network.
package com.calverex.smart.sdk.api;

public interface IOperationalDeviceDiscoveryListener {
    void onChange(String devId, boolean isDiscovered);
}
