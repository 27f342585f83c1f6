/*
 * Kotlin no-argument callback that emits Linking.PairingDone on relay through the service's static
 * emitProgress and returns Unit. Both switch branches do the same, so kind never changes the
 * outcome.
 */
package com.zensavo.modiottuya.pairing;

import com.zensavo.modiottuya.pairing.model.TuyaApplianceConnectionProgressDictionary;
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin callback that reports PairingDone on relay; both branches behave the same whatever
 * kind holds.
 */
public final class TuyaPairingDoneFunction implements Function0 {
    public final int kind;
    public final TuyaApplianceConnectionService service;
    public final PublishRelay relay;

    public TuyaPairingDoneFunction(TuyaApplianceConnectionService service, PublishRelay relay, int kind) {
        this.kind = kind;
        this.service = service;
        this.relay = relay;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getClass() throws NullPointerException if service is null, even though
                // emitProgress itself is static.
                this.service.getClass();
                TuyaApplianceConnectionService.emitProgress(this.relay, TuyaApplianceConnectionProgressDictionary.Linking.PairingDone.INSTANCE);
                // Unit.INSTANCE is returned because a Kotlin caller of Function0 expects an object
                // result.
                return Unit.INSTANCE;
            default:
                this.service.getClass();
                TuyaApplianceConnectionService.emitProgress(this.relay, TuyaApplianceConnectionProgressDictionary.Linking.PairingDone.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
