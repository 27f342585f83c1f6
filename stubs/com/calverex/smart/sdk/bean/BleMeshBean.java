// Stand-in for com.calverex.smart.sdk.bean.BleMeshBean of the cloud IoT SDK (not published): a home's BLE mesh as
// the cloud describes it; holds what is set on it.
package com.calverex.smart.sdk.bean;

public class BleMeshBean {
    private String meshId;
    private String appKey;

    public String getMeshId() { return meshId; }
    public void setMeshId(String meshId) { this.meshId = meshId; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
}
