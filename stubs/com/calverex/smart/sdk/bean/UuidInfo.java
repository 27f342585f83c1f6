// Stand-in for com.calverex.smart.sdk.bean.UuidInfo of the cloud IoT SDK (not published): a device's private UUID record (ThingMatterUUIDParser fills it from TLV), as the discovery files read it.
package com.calverex.smart.sdk.bean;

public class UuidInfo {
    /** Bit 0 of the flag: the device belongs to more than one gateway. */
    private static final int MULTI_GW_FLAG = 1;

    public String uuid;
    public String counter;
    public String encryptedData;
    public boolean nodeIdReuseFlag;
    public int flag;

    public boolean isMultiGw() {
        return (flag & MULTI_GW_FLAG) != 0;
    }
}
