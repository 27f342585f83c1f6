// Stand-in for com.calverex.smart.interior.device.bean.DeviceRespBean, a class of the cloud IoT SDK (not published): a
// device record as the cloud's device list gives it; holds what is set on it, with the members the project's files use
// (the Matter files read its node, communication channels, topology and Matter flags).
package com.calverex.smart.interior.device.bean;

import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceRespBean {
    private String devId;
    private String productId;
    private String productVer;
    private String localKey;
    private String meshId;
    private String ownerId;
    private boolean cloudOnline;
    private boolean isShare;
    private int displayOrder;
    private long activeTime;
    private Map<String, Object> dps;
    private Map<String, Long> dpsTime;
    private Map<String, Object> meta;
    private DeviceBizPropBean deviceBizPropBean;
    private CommunicationModule communication;
    private DeviceTopoMoudle deviceTopo;
    private String nodeId;
    private String uuid;
    private int accessType;
    private long protocolAttribute;
    private boolean matter;
    private boolean thingMatter;
    private boolean tripartiteMatter;
    private boolean matterBridgeGatewayDevice;
    private boolean matterBridgeSubDevice;
    private String lat;
    private String lon;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductVer() { return productVer; }
    public void setProductVer(String productVer) { this.productVer = productVer; }
    public String getLocalKey() { return localKey; }
    public void setLocalKey(String localKey) { this.localKey = localKey; }
    public String getMeshId() { return meshId; }
    public void setMeshId(String meshId) { this.meshId = meshId; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public boolean isCloudOnline() { return cloudOnline; }
    public void setCloudOnline(boolean cloudOnline) { this.cloudOnline = cloudOnline; }
    public void setIsShare(boolean isShare) { this.isShare = isShare; }
    public void setDisplayOrder(int displayOrder) { this.displayOrder = displayOrder; }
    private int homeDisplayOrder;
    private com.calverex.smart.home.sdk.bean.ProductRefBean productRefBean;
    private com.calverex.smart.sdk.bean.ProductStandardConfig productStandardConfig;
    public void setHomeDisplayOrder(int order) { this.homeDisplayOrder = order; }
    public com.calverex.smart.home.sdk.bean.ProductRefBean getProductRefBean() { return productRefBean; }
    public void setProductRefBean(com.calverex.smart.home.sdk.bean.ProductRefBean bean) { this.productRefBean = bean; }
    public com.calverex.smart.sdk.bean.ProductStandardConfig getProductStandardConfig() { return productStandardConfig; }
    public void setProductStandardConfig(com.calverex.smart.sdk.bean.ProductStandardConfig config) { this.productStandardConfig = config; }
    public long getActiveTime() { return activeTime; }
    public void setActiveTime(long activeTime) { this.activeTime = activeTime; }
    public Map<String, Object> getDps() { return dps; }
    public void setDps(Map<String, Object> dps) { this.dps = dps; }
    public Map<String, Long> getDpsTime() { return dpsTime; }
    public void setDpsTime(Map<String, Long> dpsTime) { this.dpsTime = dpsTime; }
    public Map<String, Object> getMeta() { return meta; }
    public void setMeta(Map<String, Object> meta) { this.meta = meta; }
    public DeviceBizPropBean getDeviceBizPropBean() { return deviceBizPropBean; }
    public void setDeviceBizPropBean(DeviceBizPropBean deviceBizPropBean) { this.deviceBizPropBean = deviceBizPropBean; }
    public CommunicationModule getCommunication() { return communication; }
    public void setCommunication(CommunicationModule communication) { this.communication = communication; }
    public DeviceTopoMoudle getDeviceTopo() { return deviceTopo; }
    public void setDeviceTopo(DeviceTopoMoudle deviceTopo) { this.deviceTopo = deviceTopo; }
    public String getNodeId() { return nodeId; }
    public void setNodeId(String nodeId) { this.nodeId = nodeId; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public int getAccessType() { return accessType; }
    public void setAccessType(int accessType) { this.accessType = accessType; }
    public long getProtocolAttribute() { return protocolAttribute; }
    public void setProtocolAttribute(long protocolAttribute) { this.protocolAttribute = protocolAttribute; }
    public boolean isMatter() { return matter; }
    public void setMatter(boolean matter) { this.matter = matter; }
    public boolean isThingMatter() { return thingMatter; }
    public void setThingMatter(boolean thingMatter) { this.thingMatter = thingMatter; }
    public boolean isTripartiteMatter() { return tripartiteMatter; }
    public void setTripartiteMatter(boolean tripartiteMatter) { this.tripartiteMatter = tripartiteMatter; }
    public boolean isMatterBridgeGatewayDevice() { return matterBridgeGatewayDevice; }
    public void setMatterBridgeGatewayDevice(boolean value) { this.matterBridgeGatewayDevice = value; }
    public boolean isMatterBridgeSubDevice() { return matterBridgeSubDevice; }
    public void setMatterBridgeSubDevice(boolean value) { this.matterBridgeSubDevice = value; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLon() { return lon; }
    public void setLon(String lon) { this.lon = lon; }

    /** How a device is reached: the device it communicates through and its channels. */
    public static class CommunicationModule {
        private String communicationNode;
        private List<CommunicationModuleT> communicationModes = new ArrayList<>();

        public String getCommunicationNode() { return communicationNode; }
        public void setCommunicationNode(String communicationNode) { this.communicationNode = communicationNode; }
        public List<CommunicationModuleT> getCommunicationModes() { return communicationModes; }
        public void setCommunicationModes(List<CommunicationModuleT> modes) { this.communicationModes = modes; }
    }

    /** One channel of a device, by its CommunicationEnum type number. */
    public static class CommunicationModuleT {
        private int type;

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
    }

    /** Where a device stands in its gateway's topology. */
    public static class DeviceTopoMoudle {
        private String parentDevId;

        public String getParentDevId() { return parentDevId; }
        public void setParentDevId(String parentDevId) { this.parentDevId = parentDevId; }
    }
}
