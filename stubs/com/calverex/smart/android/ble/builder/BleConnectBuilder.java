// Stand-in for the cloud IoT SDK's com.calverex.smart.android.ble.builder.BleConnectBuilder (not published): names the
// device that a BLE manager call targets, with the members the project's files call.
package com.calverex.smart.android.ble.builder;

public class BleConnectBuilder {
    private String devId;

    public BleConnectBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    /** How hard the SDK tries to connect. */
    public enum Level {
        NORMAL, FORCE
    }

    private Level level = Level.NORMAL;
    private boolean directConnect;

    public BleConnectBuilder setLevel(Level level) {
        this.level = level;
        return this;
    }

    public BleConnectBuilder setDirectConnect(boolean directConnect) {
        this.directConnect = directConnect;
        return this;
    }
}
