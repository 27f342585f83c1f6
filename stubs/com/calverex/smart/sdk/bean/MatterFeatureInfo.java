// Stand-in for com.calverex.smart.sdk.bean.MatterFeatureInfo of the cloud IoT SDK (not published): the vendor flags, the
// version and capability byte a Matter device advertises, and its configuration bits, as ThingMatterBleScanManager sets them.
package com.calverex.smart.sdk.bean;

public class MatterFeatureInfo {
    public int flag;
    public int msv;
    public int capability;
    public int config;

    public boolean isFlagValueEnable(int bit) {
        return (flag & (1 << bit)) != 0;
    }

    public boolean isConfigEnable(int bit) {
        return (config & (1 << bit)) != 0;
    }

    public void setConfigBitEnable(int bit) {
        config |= 1 << bit;
    }
}
