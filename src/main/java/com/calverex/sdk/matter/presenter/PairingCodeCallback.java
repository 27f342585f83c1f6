/*
 * Receives the outcome of opening a pairing window with a PIN and passes it to the data callback
 * stored for the opener's device. On success, the QR and manual pairing codes are wrapped in a
 * payload carrying the requested window duration. On error, a generic failure is reported. In both
 * cases the stored callback is cleared afterwards.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.OpenCommissioningCallback;

import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;

public class PairingCodeCallback implements OpenCommissioningCallback {

    public final PairingWindowOpener opener;

    public PairingCodeCallback(PairingWindowOpener opener) {
        this.opener = opener;
    }

    /**
     * Reports code 3999 with the native error code in the message, but only while a callback is
     * still stored for the device.
     */
    public void onError(int errorCode, long deviceId) {
        AiStreamLogger.i(errorCode, "sendEnhancedCommissioningCommand onError: ",
            "ThingMatterMultipleFabricDevice");
        IThingDataCallback iThingDataCallback = ThingMatterMultipleFabricDevice.getCallback(opener.device);
        if (iThingDataCallback != null) {
            iThingDataCallback.onError("3999", "open pairing window failed: " + errorCode);
            ThingMatterMultipleFabricDevice.clearCallback(opener.device);
        }
    }

    public void onSuccess(long deviceId, String manualPairingCode, String qrCode) {
        // The pairing codes grant commissioning access, so they are masked in the log.
        LogMessages.logJoined("sendEnhancedCommissioningCommand : qrCode=", "****", " manualPairingCode=", "****",
            "ThingMatterMultipleFabricDevice");
        if (ThingMatterMultipleFabricDevice.getCallback(opener.device) != null) {
            IThingMatterMultipleFabricDevice.SetupCodePayload payload = new IThingMatterMultipleFabricDevice.SetupCodePayload(qrCode, manualPairingCode);
            // The duration comes from the passcode the window was opened with, not from the native
            // result.
            payload.duration = opener.passcode.duration;
            ThingMatterMultipleFabricDevice.getCallback(opener.device).onSuccess(payload);
            ThingMatterMultipleFabricDevice.clearCallback(opener.device);
        }
    }
}
