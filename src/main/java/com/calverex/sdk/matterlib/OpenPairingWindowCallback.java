/*
 * Turns the CHIP open-commissioning result into a reply on the task's IThingDataCallback. A
 * failure becomes error 3999 carrying the status. A success wraps the QR code and manual pairing
 * code in a SetupCodePayload whose duration is copied from the task's passcode.
 */
package com.calverex.sdk.matterlib;

import chip.devicecontroller.OpenCommissioningCallback;

import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;

public class OpenPairingWindowCallback implements OpenCommissioningCallback {
    public final OpenPairingWindowTask task;

    public OpenPairingWindowCallback(OpenPairingWindowTask task) {
        this.task = task;
    }

    @Override
    public void onError(int status, long deviceId) {
        AiStreamLogger.i(status, "open pairing window with PIN onError: ", "matter ThingPipeline");
        IThingDataCallback callback = this.task.callback;
        if (callback != null) {
            callback.onError("3999", "open pairing window failed: " + status);
        }
    }

    @Override
    public void onSuccess(long deviceId, String manualPairingCode, String qrCode) {
        LogMessages.logConcat("open pairing window with PIN : qrCode=", qrCode, " manualPairingCode=", manualPairingCode, "matter ThingPipeline");
        // With no callback on the task, the codes are only logged.
        if (this.task.callback != null) {
            IThingMatterMultipleFabricDevice.SetupCodePayload data = new IThingMatterMultipleFabricDevice.SetupCodePayload(qrCode, manualPairingCode);
            data.duration = this.task.passcode.duration;
            this.task.callback.onSuccess(data);
        }
    }
}
