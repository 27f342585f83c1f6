/*
 * Opens a commissioning window on a connected Matter device. Once the connect step yields a device
 * pointer, onDeviceConnected finds the controller for fabricId and resolves the device's network
 * location. It then opens the window with the caller's duration, iteration, discriminator and
 * passcode, handing the result to PairingCodeCallback. A missing controller and a connection
 * failure are each reported straight to the device's stored data callback with their own error
 * code.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.ChipDeviceController;

import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matterlib.ChipControllerManager;
import com.calverex.sdk.matterlib.MatterPipeline;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

public class PairingWindowOpener implements ConnectedDeviceCallback {

    public final ThingMatterMultipleFabricDevice device;
    public final long fabricId;
    public final ThingMatterDeviceBean deviceBean;
    public final IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode;

    public PairingWindowOpener(ThingMatterMultipleFabricDevice device, long fabricId,
        ThingMatterDeviceBean deviceBean, IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode) {
        this.device = device;
        this.fabricId = fabricId;
        this.deviceBean = deviceBean;
        this.passcode = passcode;
    }

    @Override
    public void onDeviceConnected(long devicePointer) {
        ChipDeviceController controller = ChipControllerManager.getInstance().getControllerByFabricId(fabricId);
        if (controller == null) {
            // Reported only while a callback is still stored; clearing it afterwards stops it from
            // being reused for this request.
            IThingDataCallback iThingDataCallback = ThingMatterMultipleFabricDevice.getCallback(device);
            if (iThingDataCallback != null) {
                iThingDataCallback.onError("3028", "Matter device controller uninitialized.");
                ThingMatterMultipleFabricDevice.clearCallback(device);
            }
            return;
        }
        MatterPipeline.resolveNetworkLocation(deviceBean, controller);
        // PairingCodeCallback keeps this opener so it can read device and passcode.duration when
        // the result arrives.
        controller.openPairingWindowWithPINCallback(devicePointer, passcode.duration, passcode.iteration,
            passcode.discriminator, passcode.passcode, new PairingCodeCallback(this));
    }

    @Override
    public void onConnectionFailure(long devicePointer, String errorMessage) {
        LogMessages.logAppended("sendEnhancedCommissioningCommand onConnectionFailure: ", errorMessage,
            "ThingMatterMultipleFabricDevice");
        // The error is reported, and the stored callback cleared, only if a callback is still
        // stored for the device.
        IThingDataCallback iThingDataCallback = ThingMatterMultipleFabricDevice.getCallback(device);
        if (iThingDataCallback != null) {
            iThingDataCallback.onError("3036", errorMessage);
            ThingMatterMultipleFabricDevice.clearCallback(device);
        }
    }
}
