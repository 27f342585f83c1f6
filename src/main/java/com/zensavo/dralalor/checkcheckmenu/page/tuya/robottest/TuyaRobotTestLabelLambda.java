/*
 * Calls one of two text composables again with a captured string and modifier when invoked with a
 * Composer. Mode 0 calls SectionLabel on this screen, and any other mode calls remainingTime from
 * the home active-mode block. Both callees take their arguments in the order flags, composer,
 * modifier, text.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.home.robotactivemode.composable.HomeRobotActiveModeBlockKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TuyaRobotTestLabelLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final String text;
    public final int changed;
    public final int mode;

    public TuyaRobotTestLabelLambda(String text, Modifier.Companion modifier, int changed, int mode) {
        this.mode = mode;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Number) changedArgument).intValue();
        switch (this.mode) {
            case 0:
                // Setting the low bit turns stored flags such as 0 into 1 before
                // updateChangedFlags, which marks the call as forced.
                TuyaRobotTestCheckCheckMenuScreenKt.SectionLabel(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.text);
                return Unit.INSTANCE;
            default:
                HomeRobotActiveModeBlockKt.remainingTime(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.text);
                return Unit.INSTANCE;
        }
    }
}
