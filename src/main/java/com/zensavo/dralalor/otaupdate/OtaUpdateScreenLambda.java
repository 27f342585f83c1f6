/*
 * Stores the arguments of one OtaUpdateProgression call so the Compose runtime can replay it.
 * invoke forwards the Composer it receives, the three state booleans, progress and the three
 * callbacks to OtaUpdateScreenKt.OtaUpdateProgression. Along with them it passes the stored
 * changed flags, after bit 0 is set and updateChangedFlags is applied.
 */
package com.zensavo.dralalor.otaupdate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OtaUpdateScreenLambda implements Function2 {
    public final boolean isUpdating;
    public final boolean isSuccess;
    public final boolean isFailure;
    /**
     * Forwarded as is; no range is checked here.
     */
    public final int progress;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onDismiss;
    public final int changed;

    public OtaUpdateScreenLambda(boolean isUpdating, boolean isSuccess, boolean isFailure, int progress, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onDismiss, int changed) {
        this.isUpdating = isUpdating;
        this.isSuccess = isSuccess;
        this.isFailure = isFailure;
        this.progress = progress;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: a changed of 4 (binary 100) becomes 5 (binary 101) here, so the replayed call
        // always carries bit 0.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OtaUpdateScreenKt.OtaUpdateProgression(this.isUpdating, this.isSuccess, this.isFailure, this.progress, this.onPrimaryAction, this.onSecondaryAction, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
