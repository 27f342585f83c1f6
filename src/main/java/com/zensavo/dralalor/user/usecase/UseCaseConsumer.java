package com.zensavo.dralalor.user.usecase;

import com.zensavo.dralalor.settings.mop.MopSettingsMapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import pairing.support.PairingStepFunction;

public final class UseCaseConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public UseCaseConsumer(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 expects a MopSettingsMapper, 1 a PairingStepFunction and any other value a
        // SendFcmTokenProfileStep; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((MopSettingsMapper) this.function).invoke(obj);
                break;
            case 1:
                ((PairingStepFunction) this.function).invoke(obj);
                break;
            default:
                ((SendFcmTokenProfileStep) this.function).invoke(obj);
                break;
        }
    }
}
