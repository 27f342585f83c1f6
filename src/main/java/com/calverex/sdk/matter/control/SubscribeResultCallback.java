/*
 * Reports the outcome of a subscribe started by a ReconnectSubscribeCallback. It reaches the
 * controller and devId through that object.
 */
package com.calverex.sdk.matter.control;

import com.zensavo.dralalor.LogMessages;

public class SubscribeResultCallback implements ThingMatterController.SubscribeCallback {
    public final ReconnectSubscribeCallback reconnectSubscribeCallback;

    public SubscribeResultCallback(ReconnectSubscribeCallback reconnectSubscribeCallback) {
        this.reconnectSubscribeCallback = reconnectSubscribeCallback;
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        // A failed subscribe must leave the shared subscribing set; otherwise
        // connectDeviceAndSubscribe keeps returning early for this device.
        reconnectSubscribeCallback.controller.getSubscribingDeviceSet().remove(reconnectSubscribeCallback.devId);
        StringBuilder sb = new StringBuilder("current device send subscribe onFailure: ")
                .append(reconnectSubscribeCallback.devId)
                .append(" errorCode: ")
                .append(errorCode)
                .append(" errorMsg: ");
        LogMessages.logBuilder(sb, errorMsg, "thing_matter dp_engine");
    }

    @Override
    public void onSuccess() {
        // Success only means the native subscribe was accepted. The device stays in the
        // subscribing set until a report arrives or the timeout resubscribes.
        LogMessages.logBuilder(new StringBuilder("current device send subscribe success: "), reconnectSubscribeCallback.devId, "thing_matter dp_engine");
    }
}
