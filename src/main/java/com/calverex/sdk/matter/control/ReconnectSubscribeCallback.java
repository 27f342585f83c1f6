/*
 * Used when a cached session has expired. Once the connection manager hands back a device pointer,
 * it subscribes through the controller's package-level subscribeDevice and passes itself to
 * SubscribeResultCallback. The fields keep what that resubscribe and its cleanup need.
 */
package com.calverex.sdk.matter.control;

import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.presenter.connect.bean.ConnectedNode;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

/**
 * After reconnecting, resubscribes with the newly connected device pointer. On failure it clears the
 * subscribing state so later subscribe attempts are not blocked.
 */
public class ReconnectSubscribeCallback implements ConnectedDeviceCallback {
    public final ThingMatterController controller;
    public final ConnectedNode node;
    public final ThingMatterDeviceBean bean;
    public final String devId;

    public ReconnectSubscribeCallback(ThingMatterController controller, ConnectedNode node, ThingMatterDeviceBean bean, String devId) {
        this.controller = controller;
        this.node = node;
        this.bean = bean;
        this.devId = devId;
    }

    @Override
    public void onDeviceConnected(long devicePointer) {
        // The fresh pointer is used rather than node.devicePointer, whose session was found
        // expired before this callback was created.
        controller.subscribeDevice(devicePointer, bean, new SubscribeResultCallback(this));
    }

    @Override
    public void onConnectionFailure(long error, String message) {
        LogMessages.logError("readEndpoint onConnectionFailure: ", message, "thing_matter dp_engine");
        controller.getSubscribingDeviceSet().remove(devId);
    }
}
