// Stand-in for com.calverex.smart.sdk.bean.ConnectDeviceBuilder of the cloud IoT SDK (not published): what a device connection is asked with (its setup payload, time-out, space, and the callback its errors go to), as MatterSupportImpl and ThingMatterActivatorImpl call it.
package com.calverex.smart.sdk.bean;

import com.calverex.sdk.matter.activator.SetupPayload;

public class ConnectDeviceBuilder {
    private SetupPayload setupPayload;
    private long timeout;
    private long spaceId;
    private com.calverex.smart.sdk.api.MatterDiscoveryCallback callback;

    public ConnectDeviceBuilder setSetupPayload(SetupPayload setupPayload) {
        this.setupPayload = setupPayload;
        return this;
    }

    public ConnectDeviceBuilder setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public ConnectDeviceBuilder setSpaceId(long spaceId) {
        this.spaceId = spaceId;
        return this;
    }

    public ConnectDeviceBuilder setCallback(com.calverex.smart.sdk.api.MatterDiscoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    public com.calverex.smart.sdk.api.MatterDiscoveryCallback getCallback() {
        return callback;
    }

    public long getTimeout() {
        return timeout;
    }

    public SetupPayload getSetupPayload() {
        return setupPayload;
    }
}
