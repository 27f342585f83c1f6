/*
 * Captures every argument of one Advice call so that Advice can be run again later with only a
 * Composer. invoke only null-checks the Integer it receives and builds the changed flags from the
 * stored mask instead.
 */
package com.zensavo.dralalor.widget.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdviceComposable implements Function2 {
    public final String title;
    public final int value;
    public final Modifier modifier;
    public final String actionLabel;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public AdviceComposable(String title, int value, Modifier modifier, String actionLabel, Function0 onClick, int changed, int defaults) {
        this.title = title;
        this.value = value;
        this.modifier = modifier;
        this.actionLabel = actionLabel;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 into the stored mask sets its lowest bit, which Compose reads as a force flag
        // so Advice runs instead of skipping; defaults is passed through unchanged.
        AdviceKt.Advice(this.title, this.value, this.modifier, this.actionLabel, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
