package com.calverex.sdk.matter.activator;

import com.calverex.smart.sdk.api.IThingMatterAvailableWiFiListCallback;
import com.calverex.smart.sdk.api.MatterActivatorCallback;
import com.calverex.smart.sdk.api.MatterDiscoveryCallback;
import com.calverex.smart.sdk.bean.CommissioningParameters;
import com.calverex.smart.sdk.bean.ConnectDeviceBuilder;
import com.calverex.smart.sdk.bean.ConnectResult;

/**
 * The Matter activator ThingMatterActivatorImpl implements: parse a setup code, discover, connect, commission, cancel.
 * Written from its callers (in no file of the tree).
 */
public interface IMatterActivator {
    SetupPayload parseSetupCode(String setupPayloadString);
    void startDiscover(SetupPayload payload, long timeout, long spaceId, MatterDiscoveryCallback callback);
    void connectDevice(ConnectDeviceBuilder builder);
    void commissionDevice(CommissioningParameters parameters, MatterActivatorCallback activatorCallback);
    void continueCommissioningDevice(long fabricIndex, long nodeId, boolean status);
    void searchMatterDeviceAvailableWiFiList(ConnectResult connectResult, IThingMatterAvailableWiFiListCallback callback);
    void cancelActivator();
    IMatterSupport getMatterSupport();
}
