/*
 * Calls a status composable again with a captured boolean, text and modifier when invoked with a
 * Composer. Mode 0 draws StatusText and any other mode draws StatusRow, and both take the flag
 * first and the text second. Swapping the boolean and text constructor arguments would not
 * compile, but passing the wrong mode silently changes the widget.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TuyaRobotTestTextLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final boolean flag;
    public final String text;
    public final int changed;
    public final int mode;

    public TuyaRobotTestTextLambda(boolean flag, String text, Modifier.Companion modifier, int changed, int mode) {
        this.mode = mode;
        this.flag = flag;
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
                // The stored flags have their low bit set first, so 4 becomes 5, which forces the
                // call to run.
                TuyaRobotTestCheckCheckMenuScreenKt.StatusText(this.flag, this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                TuyaRobotTestCheckCheckMenuScreenKt.StatusRow(this.flag, this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
