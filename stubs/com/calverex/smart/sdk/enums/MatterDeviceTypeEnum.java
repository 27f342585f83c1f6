// Stand-in for com.calverex.smart.sdk.enums.MatterDeviceTypeEnum of the cloud IoT SDK (not published): the network a
// discovered Matter device joins, as the discovery files name it.
package com.calverex.smart.sdk.enums;

public enum MatterDeviceTypeEnum {
    UN_KNOW, WIFI, THREAD, ON_NETWORK
}
