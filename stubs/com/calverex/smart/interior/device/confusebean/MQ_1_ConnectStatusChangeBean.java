// Stand-in for com.calverex.smart.interior.device.confusebean.MQ_1_ConnectStatusChangeBean of the cloud IoT SDK (not published): a device's MQTT connection status message (protocol 1), as GatewayOnlineStatusMonitor reads it.
package com.calverex.smart.interior.device.confusebean;

public class MQ_1_ConnectStatusChangeBean {
    private String devId;
    private String meshId;
    private int connectStatus;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getMeshId() { return meshId; }
    public void setMeshId(String meshId) { this.meshId = meshId; }
    public int getConnectStatus() { return connectStatus; }
    public void setConnectStatus(int connectStatus) { this.connectStatus = connectStatus; }
}
