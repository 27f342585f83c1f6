// Stand-in for com.calverex.smart.android.hardware.bean.HgwBean, a bean of the cloud IoT SDK (not published): a device
// found on the LAN; it holds what is set on it.
package com.calverex.smart.android.hardware.bean;

public class HgwBean {
    public String gwId;
    public int active;
    public String getGwId() { return gwId; }
    public int getActive() { return active; }
    /** The device's LAN protocol version ("3.3") and its capability bits. */
    public String version;
    public int proAbility;
    public String getVersion() { return version; }
}
