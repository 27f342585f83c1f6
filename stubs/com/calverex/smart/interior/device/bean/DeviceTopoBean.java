// Stand-in for the cloud IoT SDK's device topology bean (not published): the gateway a sub-device hangs on.
package com.calverex.smart.interior.device.bean;

public class DeviceTopoBean {
    private String parentDevId;

    public String getParentDevId() { return parentDevId; }
    public void setParentDevId(String parentDevId) { this.parentDevId = parentDevId; }
}
