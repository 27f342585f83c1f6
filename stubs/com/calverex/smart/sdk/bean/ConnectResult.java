// Stand-in for com.calverex.smart.sdk.bean.ConnectResult of the cloud IoT SDK (not published): a Matter device found and
// connected for commissioning (BLE advertisement or DNS-SD), as ThingMatterActivatorImpl fills it and ThingCommissionMatterDevice reads it.
package com.calverex.smart.sdk.bean;

public class ConnectResult {
    public enum DiscoveryType {
        BLE, MDNS
    }

    public DiscoveryType discoveryType;
    public com.calverex.smart.sdk.enums.MatterDeviceTypeEnum typeEnum;
    public String gwId;
    public long nodeId;
    public String uuid;
    public boolean isThingMatter;
    public boolean thingActive;
    public boolean containTCAS;
    public String thingProductId;
    public MatterFeatureInfo featureInfo;
    public String ipAddress;
    public int port;
}
