// Stand-in for com.calverex.smart.sdk.bean.ConnectDeviceBuilder of the cloud IoT SDK (not published): what a device connection is asked with (its setup payload, time-out), as MatterSupportImpl and ThingMatterActivatorImpl call it.
package com.calverex.smart.sdk.bean;

import com.calverex.sdk.matter.activator.SetupPayload;

public class ConnectDeviceBuilder {
    private SetupPayload setupPayload;
    private long timeout;

    public ConnectDeviceBuilder setSetupPayload(SetupPayload setupPayload) {
        this.setupPayload = setupPayload;
        return this;
    }

    public ConnectDeviceBuilder setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public long getTimeout() {
        return timeout;
    }

    public SetupPayload getSetupPayload() {
        return setupPayload;
    }
}
