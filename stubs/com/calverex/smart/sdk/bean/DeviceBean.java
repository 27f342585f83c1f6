// Stand-in for com.calverex.smart.sdk.bean.DeviceBean, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls (the Matter files read its communication node, owner, access type and Matter flags).
package com.calverex.smart.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class DeviceBean {
    public String devId;
    private String name;
    private String productId;
    private String uuid;
    private String localKey;
    private String nodeId;
    private String category;
    private boolean isOnline;
    private boolean isLocalOnline;
    private long time;
    private long attribute;
    private Map<String, Object> dps = new HashMap<>();
    private ProductStandardConfig productStandardConfig;

    private String parentDevId;
    private String communicationId;
    private String ownerId;
    private long protocolAttribute;
    private int accessType;
    private boolean matter;
    private boolean thingMatter;
    private boolean tripartiteMatter;
    private boolean matterBridgeGatewayDevice;

    public String getDevId() { return devId; }
    public String getParentDevId() { return parentDevId; }
    public void setParentDevId(String parentDevId) { this.parentDevId = parentDevId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getLocalKey() { return localKey; }
    public String getNodeId() { return nodeId; }
    public String getCategory() { return category; }
    public boolean getIsOnline() { return isOnline; }
    public void setIsOnline(boolean isOnline) { this.isOnline = isOnline; }
    public boolean getIsLocalOnline() { return isLocalOnline; }
    public long getTime() { return time; }
    public long getAttribute() { return attribute; }
    public Map<String, Object> getDps() { return dps; }
    public ProductStandardConfig getProductStandardConfig() { return productStandardConfig; }
    public void setProductStandardConfig(ProductStandardConfig productStandardConfig) { this.productStandardConfig = productStandardConfig; }
    public void setDps(Map<String, Object> dps) { this.dps = dps; }

    private String meshId;
    private boolean bleOnline;
    private ProductBean productBean;
    private String schemaExt;
    private String pv;
    private String productVer;
    private Map<String, String> dpName = new HashMap<>();

    public String getProductVer() { return productVer; }
    public void setProductVer(String productVer) { this.productVer = productVer; }
    /** The names the user gave the device's data points, by id. */
    public Map<String, String> getDpName() { return dpName; }

    /** The device's protocol version. */
    public String getPv() { return pv; }
    public void setPv(String pv) { this.pv = pv; }

    /** The device's extended data-point schema, a JSON array. */
    public String getSchemaExt() { return schemaExt; }
    public void setSchemaExt(String schemaExt) { this.schemaExt = schemaExt; }
    private com.calverex.smart.interior.device.bean.CommunicationBean communication;
    private com.calverex.smart.home.sdk.bean.DeviceBizPropBean deviceBizPropBean;
    private com.calverex.smart.interior.device.bean.DeviceTopoBean deviceTopo;

    public com.calverex.smart.interior.device.bean.CommunicationBean getCommunication() { return communication; }
    public void setCommunication(com.calverex.smart.interior.device.bean.CommunicationBean communication) { this.communication = communication; }
    public com.calverex.smart.home.sdk.bean.DeviceBizPropBean getDeviceBizPropBean() { return deviceBizPropBean; }
    public void setDeviceBizPropBean(com.calverex.smart.home.sdk.bean.DeviceBizPropBean bean) { this.deviceBizPropBean = bean; }
    public com.calverex.smart.interior.device.bean.DeviceTopoBean getDeviceTopo() { return deviceTopo; }
    public void setDeviceTopo(com.calverex.smart.interior.device.bean.DeviceTopoBean deviceTopo) { this.deviceTopo = deviceTopo; }

    public String getMeshId() { return meshId; }
    public void setMeshId(String meshId) { this.meshId = meshId; }
    public void setNodeId(String nodeId) { this.nodeId = nodeId; }
    public ProductBean getProductBean() { return productBean; }
    public void setProductBean(ProductBean productBean) { this.productBean = productBean; }
    public void setBleOnline(boolean bleOnline) { this.bleOnline = bleOnline; }

    /** Whether the device is reached on that channel: LAN, the cloud's MQTT, or BLE. */
    public boolean getCommunicationOnline(com.calverex.smart.interior.device.bean.CommunicationEnum type) {
        switch (type) {
            case LAN: return isLocalOnline;
            case MQTT: return isOnline;
            default: return bleOnline;
        }
    }

    public String getCommunicationId() { return communicationId; }
    public void setCommunicationId(String communicationId) { this.communicationId = communicationId; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public long getProtocolAttribute() { return protocolAttribute; }
    public void setProtocolAttribute(long protocolAttribute) { this.protocolAttribute = protocolAttribute; }
    public int getAccessType() { return accessType; }
    public void setAccessType(int accessType) { this.accessType = accessType; }
    public boolean isMatter() { return matter; }
    public void setMatter(boolean matter) { this.matter = matter; }
    public boolean isThingMatter() { return thingMatter; }
    public void setThingMatter(boolean thingMatter) { this.thingMatter = thingMatter; }
    public boolean isTripartiteMatter() { return tripartiteMatter; }
    public void setTripartiteMatter(boolean tripartiteMatter) { this.tripartiteMatter = tripartiteMatter; }
    public boolean isMatterBridgeGatewayDevice() { return matterBridgeGatewayDevice; }
    public void setMatterBridgeGatewayDevice(boolean value) { this.matterBridgeGatewayDevice = value; }
    /** Online as the cloud reports it. */
    public boolean isCloudOnline() { return isOnline; }
    // The camera's connect reads these (p2p s16).
    private String skills;
    private boolean localDevice;
    private Map<String, com.calverex.smart.android.device.bean.SchemaBean> schemaMap = new HashMap<>();
    private com.calverex.smart.home.sdk.bean.ProductRefBean productRefBean;
    public String getSkills() { return skills; }
    public void setSkills(String skills) { this.skills = skills; }
    public boolean isLocalDevice() { return localDevice; }
    public void setLocalDevice(boolean localDevice) { this.localDevice = localDevice; }
    public Map<String, com.calverex.smart.android.device.bean.SchemaBean> getSchemaMap() { return schemaMap; }
    public com.calverex.smart.home.sdk.bean.ProductRefBean getProductRefBean() { return productRefBean; }
}
