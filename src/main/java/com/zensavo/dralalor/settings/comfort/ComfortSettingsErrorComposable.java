/*
 * Holds an error state and a modifier, and when invoked with a Composer calls
 * ComfortSettingsScreenKtKt.ComfortSettingsErrorToast with them, returning Unit.
 */
package com.zensavo.dralalor.settings.comfort;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComfortSettingsErrorComposable implements Function2 
{
    public final ComfortSettingsContract.ComfortSettingsErrorState errorState;
    public final Modifier modifier;

    public ComfortSettingsErrorComposable(ComfortSettingsContract.ComfortSettingsErrorState comfortSettingsErrorState, Modifier modifier, int changed) {
        this.errorState = comfortSettingsErrorState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object composerObject = composerArg;
        ((Number)changedArg).intValue();
        // The flags for the toast are built from the constant 1 alone, so they do not depend on
        // the second invoke argument or on anything stored in this object.
        int temp = RecomposeScopeImplKt.updateChangedFlags(1);
        ComfortSettingsScreenKtKt.ComfortSettingsErrorToast(this.errorState, this.modifier, (Composer)composerObject, temp);
        return Unit.INSTANCE;
    }
}
