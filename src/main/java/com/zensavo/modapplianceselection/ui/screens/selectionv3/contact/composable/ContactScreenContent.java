/*
 * Captures the arguments of the contact screen body so Compose can call it again as a Function2 of
 * composer and changed flags. On each invoke it casts the first argument to Composer, then passes
 * the stored modifier, state flags and action callback into ApplianceSelectionV3ContactScreenBody,
 * and returns Unit.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactScreenContent implements Function2 {
    public final Modifier modifier;
    public final int stateFlags;
    public final Function0<Unit> onAction;

    public ContactScreenContent(int stateFlags, int changed, Modifier modifier, Function0<Unit> onAction) {
        this.modifier = modifier;
        this.stateFlags = stateFlags;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        // The second argument comes from RecomposeScopeImplKt.updateChangedFlags(1) rather than from the captured
        // changed value, which this class never stores.
        ApplianceSelectionV3ContactScreenKt.ApplianceSelectionV3ContactScreenBody(this.modifier, this.stateFlags, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
