// Stand-in for com.calverex.smart.sdk.enums.MatterDeviceTypeEnum of the cloud IoT SDK (not published): the network a
// discovered Matter device joins, as the discovery files name it; to() reads the Network Commissioning cluster's feature
// map (Matter specification: bit 0 Wi-Fi, bit 1 Thread, bit 2 Ethernet), as MatterClustersOperate calls it.
package com.calverex.smart.sdk.enums;

public enum MatterDeviceTypeEnum {
    UN_KNOW, WIFI, THREAD, ON_NETWORK;

    public static MatterDeviceTypeEnum to(int featureMap) {
        if ((featureMap & 0x1) != 0) {
            return WIFI;
        }
        if ((featureMap & 0x2) != 0) {
            return THREAD;
        }
        return (featureMap & 0x4) != 0 ? ON_NETWORK : UN_KNOW;
    }
}
