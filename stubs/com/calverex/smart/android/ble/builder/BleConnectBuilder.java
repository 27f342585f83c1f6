// Stand-in for the cloud IoT SDK's com.calverex.smart.android.ble.builder.BleConnectBuilder (not published): names the
// device that a BLE manager call targets, with the members the project's files call.
package com.calverex.smart.android.ble.builder;

public class BleConnectBuilder {
    private String devId;

    public BleConnectBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }
}
