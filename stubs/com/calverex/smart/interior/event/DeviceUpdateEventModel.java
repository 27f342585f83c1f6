// Stand-in for com.calverex.smart.interior.event.DeviceUpdateEventModel of the cloud IoT SDK (not published): the event a device's addition (mode 0) or removal (mode 1) is posted as, as ThingMatterDeviceConnectManager receives it.
package com.calverex.smart.interior.event;

public class DeviceUpdateEventModel {
    public int mode;
    private final String devId;
    private final String meshId;

    public DeviceUpdateEventModel(int mode, String devId, String meshId) {
        this.mode = mode;
        this.devId = devId;
        this.meshId = meshId;
    }

    public String getDevId() { return devId; }
    public String getMeshId() { return meshId; }
}
