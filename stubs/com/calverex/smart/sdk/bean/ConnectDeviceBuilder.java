// Stand-in for com.calverex.smart.sdk.bean.ConnectDeviceBuilder of the cloud IoT SDK (not published): what a device connection is asked with, as MatterSupportImpl and ThingMatterActivatorImpl call it.
package com.calverex.smart.sdk.bean;

import com.calverex.sdk.matter.activator.SetupPayload;

public class ConnectDeviceBuilder {
    private SetupPayload setupPayload;

    public ConnectDeviceBuilder setSetupPayload(SetupPayload setupPayload) {
        this.setupPayload = setupPayload;
        return this;
    }

    public SetupPayload getSetupPayload() {
        return setupPayload;
    }
}
