/*
 * Adapts one of three function types to an RxJava Consumer, chosen by an int kind. Kind 0 calls a
 * MopSettingsMapper, kind 1 a PairingStepFunction and any other kind a SendFcmTokenProfileStep,
 * each with the emitted value.
 */
package com.zensavo.dralalor.user.usecase;

import com.zensavo.dralalor.settings.mop.MopSettingsMapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import pairing.support.PairingStepFunction;

public final class UseCaseConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public UseCaseConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // A function whose type differs from what the kind expects fails with a ClassCastException
        // on the first value.
        switch (this.kind) {
            case 0:
                ((MopSettingsMapper) this.function).invoke(value);
                break;
            case 1:
                ((PairingStepFunction) this.function).invoke(value);
                break;
            default:
                ((SendFcmTokenProfileStep) this.function).invoke(value);
                break;
        }
    }
}
