// Stand-in for com.calverex.smart.sdk.bean.DiscoveryResult of the cloud IoT SDK (not published): a commissionable Matter device found over DNS-SD or BLE, as the discovery and pairing files fill and read it.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

public class DiscoveryResult {
    public enum DiscoveryType {
        BLE, MDNS
    }

    public DiscoveryType discoveryType;
    public MatterDiscoveryInfo mdnsResult;
    public BleDiscoveryResult bleResult;
    public boolean isThingMatter;
    public boolean thingActive;
    public boolean containTCAS;
    public long nodeId;
    public String thingProductId;
    public MatterDeviceTypeEnum deviceType;
    public MatterFeatureInfo featureInfo;

    public static class BleDiscoveryResult {
        public final int connectionId;
        public UuidInfo uuidInfo;
        public EstablishResult establishResult;

        public BleDiscoveryResult(int connectionId) {
            this.connectionId = connectionId;
        }
    }
}
