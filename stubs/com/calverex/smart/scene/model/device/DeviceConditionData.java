// Stand-in for com.calverex.smart.scene.model.device.DeviceConditionData, a bean of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.scene.model.device;

public class DeviceConditionData {
    private String deviceId;
    private String datapointId;
    private String datapointCode;

    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getDatapointId() { return datapointId; }
    public void setDatapointId(String datapointId) { this.datapointId = datapointId; }
    public String getDatapointCode() { return datapointCode; }
    public void setDatapointCode(String datapointCode) { this.datapointCode = datapointCode; }
}
