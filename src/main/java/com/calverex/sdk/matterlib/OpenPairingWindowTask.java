package com.calverex.sdk.matterlib;

import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import chip.devicecontroller.ChipDeviceController;

/**
 * Opens an enhanced commissioning window on a device for another fabric, as MatterPipeline runs it on the
 * executor: the device's network location is resolved on its fabric's controller, then the window opens
 * with the passcode's duration, iteration, discriminator and PIN; the codes come back through
 * OpenPairingWindowCallback. Written from its callers (in no file of the tree).
 */
public class OpenPairingWindowTask implements Runnable {
    public final MatterPipeline pipeline;
    public final ThingMatterDeviceBean matterDeviceBean;
    public final ChipDeviceController controller;
    public final long devicePointer;
    public final IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode;
    public final IThingDataCallback callback;

    public OpenPairingWindowTask(MatterPipeline pipeline, ThingMatterDeviceBean matterDeviceBean, ChipDeviceController controller,
                                 long devicePointer, IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode,
                                 IThingDataCallback callback) {
        this.pipeline = pipeline;
        this.matterDeviceBean = matterDeviceBean;
        this.controller = controller;
        this.devicePointer = devicePointer;
        this.passcode = passcode;
        this.callback = callback;
    }

    @Override
    public void run() {
        MatterPipeline.resolveNetworkLocation(matterDeviceBean, controller);
        controller.openPairingWindowWithPINCallback(devicePointer, passcode.duration, passcode.iteration,
                passcode.discriminator, passcode.passcode, new OpenPairingWindowCallback(this));
    }
}
