package com.zensavo.dralalor.otaupdate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes OtaUpdateProgression with the arguments captured at first
 * composition.
 */
public final class OtaUpdateScreenLambda implements Function2 {
    public final boolean isUpdating;
    public final boolean isSuccess;
    public final boolean isFailure;
    public final int progress;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onDismiss;
    public final int changed;

    public OtaUpdateScreenLambda(boolean z, boolean z2, boolean z3, int i, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.isUpdating = z;
        this.isSuccess = z2;
        this.isFailure = z3;
        this.progress = i;
        this.onPrimaryAction = function0;
        this.onSecondaryAction = function02;
        this.onDismiss = function03;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // Bit 0 is forced so the restarted call is not skipped; the saved changed flags are
        // otherwise passed through unchanged.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onSecondaryAction;
        Function0 function02 = this.onDismiss;
        // The callbacks keep their captured order: primary, secondary, then dismiss.
        OtaUpdateScreenKt.OtaUpdateProgression(this.isUpdating, this.isSuccess, this.isFailure, this.progress, this.onPrimaryAction, function0, function02, composer, a);
        return Unit.INSTANCE;
    }
}
