// Stand-in for com.calverex.smart.sdk.api.IThingMatterDeviceConnectManager of the cloud IoT SDK (not published): the connection manager of commissioned Matter devices, as ThingMatterDeviceConnectManager implements it.
package com.calverex.smart.sdk.api;

public interface IThingMatterDeviceConnectManager {
    boolean isDiscovered(String devId);
    boolean isOnline(String devId);
    void addOperationalDeviceDiscoveryListener(IOperationalDeviceDiscoveryListener listener);
    void connect(String devId, IMatterConnectedCallback callback);
    void disconnect(String devId);
    void queryBridgeDeviceReachableStatus(String devId);
    void registerMatterOnlineListener(MatterOnlineListener listener);
    void unregisterMatterOnlineListener(MatterOnlineListener listener);
}
