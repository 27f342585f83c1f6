// Stand-in for com.calverex.smart.home.sdk.bean.DeviceBizPropBean, a class of the cloud IoT SDK (not published): a
// device's business properties; holds what is set on it, with the members the project's files use.
package com.calverex.smart.home.sdk.bean;

public class DeviceBizPropBean {
    private String devId;
    private int otaUpgradeStatus;
    private String bluetoothCapability;
    private long cloudConnectLastUpdateTime;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public void setOtaUpgradeStatus(int otaUpgradeStatus) { this.otaUpgradeStatus = otaUpgradeStatus; }
    public String getBluetoothCapability() { return bluetoothCapability; }
    public void setBluetoothCapability(String bluetoothCapability) { this.bluetoothCapability = bluetoothCapability; }
    public long getCloudConnectLastUpdateTime() { return cloudConnectLastUpdateTime; }
    public void setCloudConnectLastUpdateTime(long time) { this.cloudConnectLastUpdateTime = time; }
}
