// Stand-in for com.calverex.smart.interior.device.bean.DeviceRespBean, a class of the cloud IoT SDK (not published): a
// device record as the cloud's device list gives it; holds what is set on it, with the members the project's files use.
package com.calverex.smart.interior.device.bean;

import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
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
}
