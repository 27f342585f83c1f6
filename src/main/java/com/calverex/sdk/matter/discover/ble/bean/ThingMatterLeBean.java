package com.calverex.sdk.matter.discover.ble.bean;

import com.calverex.smart.sdk.bean.MatterFeatureInfo;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

/**
 * What ThingMatterBleScanManager reads out of a Matter BLE advertisement: whether the vendor's
 * service data is there, the network the device joins and its feature info. Written from its
 * callers (in no file of the tree).
 */
public class ThingMatterLeBean {
    public final MatterFeatureInfo featureInfo = new MatterFeatureInfo();
    private boolean thingMatter;
    private MatterDeviceTypeEnum deviceType = MatterDeviceTypeEnum.UN_KNOW;

    public boolean isThingMatter() {
        return thingMatter;
    }

    public void setThingMatter(boolean thingMatter) {
        this.thingMatter = thingMatter;
    }

    public MatterDeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(MatterDeviceTypeEnum deviceType) {
        this.deviceType = deviceType;
    }
}
