// Stand-in for com.calverex.smart.sdk.bean.BlueMeshBean, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.sdk.bean;

public class BlueMeshBean {
    private String meshId;

    public String getMeshId() { return meshId; }
    public void setMeshId(String meshId) { this.meshId = meshId; }
}
