/*
 * RxJava completion action for one stage of a Wi-Fi pairing sequence. Each run logs the finished
 * stage and emits the next progress entry on relay through the service's static emitProgress. Step
 * 0 follows sending the pairing data and announces hotspot removal. Step 1 follows hotspot removal
 * and announces reconnection to home Wi-Fi. Any other step announces waiting for pairing success,
 * then asks the service to emit a second waiting entry later.
 */
package com.zensavo.modiottuya.pairing;

import com.zensavo.modiottuya.pairing.model.TuyaApplianceConnectionProgressDictionary;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.functions.Action;

import timber.log.Timber;

/**
 * Completion action for one pairing step; step picks which step just finished and which
 * progress event follows.
 */
public final class TuyaPairingAction implements Action {
    public final int step;
    public final TuyaApplianceConnectionService service;
    public final PublishRelay relay;

    public TuyaPairingAction(TuyaApplianceConnectionService service, PublishRelay relay, int step) {
        this.step = step;
        this.service = service;
        this.relay = relay;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.step) {
            case 0:
                Timber.d("Tuya # Pairing ApplianceConnection # 1 sendPairingDataToAppliance DONE", new Object[0]);
                // getClass() on a null service throws NullPointerException. So although
                // emitProgress is static, this step still requires service to be non-null.
                this.service.getClass();
                TuyaApplianceConnectionService.emitProgress(this.relay, TuyaApplianceConnectionProgressDictionary.PairingWifi.Connecting.RemoveHotspotNetwork.INSTANCE);
                return;
            case 1:
                Timber.d("Tuya # Pairing ApplianceConnection # 2 remove hotspot network DONE", new Object[0]);
                this.service.getClass();
                TuyaApplianceConnectionService.emitProgress(this.relay, TuyaApplianceConnectionProgressDictionary.PairingWifi.Securing.ReconnectToHomeWifi.INSTANCE);
                return;
            // Step 2 and any other value, including negatives, end up here.
            default:
                Timber.d("Tuya # Pairing ApplianceConnection # 3 reconnection to home wifi DONE", new Object[0]);
                this.service.getClass();
                TuyaApplianceConnectionService.emitProgress(this.relay, TuyaApplianceConnectionProgressDictionary.PairingWifi.Securing.WaitForPairingSuccess.INSTANCE);
                // The immediate WaitForPairingSuccess entry is emitted first. The follow-up
                // WaitForPairingSuccess2 goes through the service's delayed emission on the same
                // relay.
                this.service.emitDelayedProgress(TuyaApplianceConnectionProgressDictionary.PairingWifi.Securing.WaitForPairingSuccess2.INSTANCE, this.relay);
                return;
        }
    }
}
