// Stand-in for com.calverex.smart.scene.model.device.DeviceActionData, a bean of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.scene.model.device;

public class DeviceActionData {
    private int dpId;
    private String dpCode;

    public int getDpId() { return dpId; }
    public void setDpId(int dpId) { this.dpId = dpId; }
    public String getDpCode() { return dpCode; }
    public void setDpCode(String dpCode) { this.dpCode = dpCode; }
}
