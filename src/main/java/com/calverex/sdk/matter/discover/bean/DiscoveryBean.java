package com.calverex.sdk.matter.discover.bean;

import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.MatterFeatureInfo;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

/**
 * A Matter device the discovery found (by BLE advertisement or DNS-SD), as the discovery files hand it to
 * their listeners: its network, whether it is the vendor's own device, the discriminator it announced, its
 * feature flags and the parsed advertisement or TXT record. Written from its callers (in no file of the tree).
 */
public class DiscoveryBean {
    public MatterFeatureInfo featureInfo = new MatterFeatureInfo();
    private MatterDeviceTypeEnum deviceType;
    private boolean thingMatter;
    private DiscoveryResult.DiscoveryType discoveryType;
    private int discoveryDiscriminator;
    private Object parseObject;

    public MatterDeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(MatterDeviceTypeEnum deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isThingMatter() {
        return thingMatter;
    }

    public void setThingMatter(boolean thingMatter) {
        this.thingMatter = thingMatter;
    }

    public DiscoveryResult.DiscoveryType getDiscoveryType() {
        return discoveryType;
    }

    public void setDiscoveryType(DiscoveryResult.DiscoveryType discoveryType) {
        this.discoveryType = discoveryType;
    }

    public int getDiscoveryDiscriminator() {
        return discoveryDiscriminator;
    }

    public void setDiscoveryDiscriminator(int discoveryDiscriminator) {
        this.discoveryDiscriminator = discoveryDiscriminator;
    }

    public Object getParseObject() {
        return parseObject;
    }

    public void setParseObject(Object parseObject) {
        this.parseObject = parseObject;
    }
}
