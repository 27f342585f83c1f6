/*
 * Forwards the outcome of a cluster write and of activation to one caller's
 * IMatterActivatorListener. Construction registers the instance with ThingMatterActivatorManager
 * through setListener2. A successful write sets ActivatorState.status to PAIRING and asks the
 * manager to check the device's activation status. onActivatorSuccess and both onError methods
 * forward once and then null the listener, so only the first terminal result reaches the caller
 * and later ones are dropped.
 */
package com.calverex.sdk.matterlib;

import chip.devicecontroller.ChipClusters;

import com.calverex.sdk.matter.api.IMatterActivatorListener;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DeviceBean;

public class MatterDeviceActivator implements ChipClusters.DefaultClusterCallback, IMatterActivatorListener {
    public static final String TAG = "thing_matter _ThingMatterDeviceActivatorImpl";

    public String deviceId;

    public IMatterActivatorListener listener;

    public MatterDeviceActivator(String deviceId, IMatterActivatorListener iMatterActivatorListener) {
        this.deviceId = deviceId;
        this.listener = iMatterActivatorListener;
        registerWithActivator();
    }

    public final void registerWithActivator() {
        ThingMatterActivatorManager.getInstance().setListener2(this);
    }

    @Override
    public void onError(Exception e) {
        // The exception is only logged; the caller always gets the fixed code "3005" with a fixed
        // message.
        L.i(TAG, "writeActiveToken failed. e=" + e);
        if (listener != null) {
            listener.onError("3005", "Device wrote token failed");
            listener = null;
        }
    }

    @Override
    public void onError(String code, String error) {
        if (listener != null) {
            listener.onError(code, error);
            listener = null;
        }
    }

    @Override
    public void onActivatorSuccess(DeviceBean deviceBean) {
        if (listener != null) {
            listener.onActivatorSuccess(deviceBean);
            listener = null;
        }
    }

    @Override
    public void onSuccess() {
        // The status must be set before the activation check starts, so the check runs with the
        // pairing state already recorded.
        ActivatorState.status = ActivatorState.PAIRING;
        L.i(TAG, "[PAIR_MATTER_ ] current activator status is: " + ActivatorState.status);
        ThingMatterActivatorManager.getInstance().checkDeviceActiveStatus(deviceId);
    }
}
