/*
 * Calls a text-plus-click composable again with a captured label, click callback and modifier when
 * invoked with a Composer. Mode 0 draws HeaderRow and any other mode draws ActionButton. Both
 * receive the same three values in the same order.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TuyaRobotTestScreenLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final String text;
    public final Function0 onClick;
    public final int mode;

    public TuyaRobotTestScreenLambda(String text, Function0 onClick, Modifier.Companion modifier, int changed, int mode) {
        this.mode = mode;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Number) changedArgument).intValue();
        switch (this.mode) {
            case 0:
                // Both branches pass a fixed flag of 1 through updateChangedFlags instead of a
                // stored value, which marks the call as forced.
                TuyaRobotTestCheckCheckMenuScreenKt.HeaderRow(this.text, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                TuyaRobotTestCheckCheckMenuScreenKt.ActionButton(this.text, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
