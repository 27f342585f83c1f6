package com.calverex.sdk.matterlib;

import com.calverex.smart.android.common.utils.L;

import chip.devicecontroller.ChipClusters;

/**
 * The answer to the access control list GatewayBindConnectCallback writes to a device for its gateways'
 * nodes; it is logged. Written from its caller (in no file of the tree).
 */
public class NodeListCallback implements ChipClusters.DefaultClusterCallback {
    private final GatewayBindConnectCallback connectCallback;

    public NodeListCallback(GatewayBindConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
    }

    @Override
    public void onSuccess() {
        L.i(ThingMatterActivatorManager.LOG_TAG, "sendBindDeviceNotification success, gateways: " + connectCallback.gatewayDeviceIds);
    }

    @Override
    public void onError(Exception error) {
        L.e(ThingMatterActivatorManager.LOG_TAG, "sendBindDeviceNotification fail: " + error);
    }
}
