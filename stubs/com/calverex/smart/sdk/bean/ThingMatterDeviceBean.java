// Stand-in for com.calverex.smart.sdk.bean.ThingMatterDeviceBean of the cloud IoT SDK (not published): a commissioned Matter device's record (node, fabric, device id, product, how it is reached), as the device cache managers hand it out and the Matter files fill and read it.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

public class ThingMatterDeviceBean {
    private String devId;
    private long nodeId;
    private long fabricId;
    private String thingProductId;
    private boolean thingMatter;
    private MatterDeviceTypeEnum deviceTypeEnum;
    private int accessType;
    private boolean cloudOnline;
    private String matterDevUuid;
    private boolean control;
    private String parentDevId;
    private boolean belongGateway;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public long getNodeId() { return nodeId; }
    public void setNodeId(long nodeId) { this.nodeId = nodeId; }
    public long getFabricId() { return fabricId; }
    public void setFabricId(long fabricId) { this.fabricId = fabricId; }
    public String getThingProductId() { return thingProductId; }
    public void setThingProductId(String thingProductId) { this.thingProductId = thingProductId; }
    public boolean isThingMatter() { return thingMatter; }
    public void setThingMatter(boolean thingMatter) { this.thingMatter = thingMatter; }
    public MatterDeviceTypeEnum getDeviceTypeEnum() { return deviceTypeEnum; }
    public void setDeviceTypeEnum(MatterDeviceTypeEnum deviceTypeEnum) { this.deviceTypeEnum = deviceTypeEnum; }
    public int getAccessType() { return accessType; }
    public void setAccessType(int accessType) { this.accessType = accessType; }
    public boolean isCloudOnline() { return cloudOnline; }
    public void setCloudOnline(boolean cloudOnline) { this.cloudOnline = cloudOnline; }
    public String getMatterDevUuid() { return matterDevUuid; }
    public void setMatterDevUuid(String matterDevUuid) { this.matterDevUuid = matterDevUuid; }
    public boolean isControl() { return control; }
    public void setControl(boolean control) { this.control = control; }
    public String getParentDevId() { return parentDevId; }
    public void setParentDevId(String parentDevId) { this.parentDevId = parentDevId; }
    public boolean isBelongGateway() { return belongGateway; }
    public void setBelongGateway(boolean belongGateway) { this.belongGateway = belongGateway; }
}
