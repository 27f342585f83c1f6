/*
 * Captures the arguments of one MaintenanceStateChipKt.StateChip call and, when invoked with a
 * Composer, calls StateChip again with the same modifier, text, colours and change flags, then
 * returns Unit. The second invoke argument is read as a number and discarded.
 */
package com.zensavo.dralalor.maintenance.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaintenanceStateChipContent implements Function2 {
    public final Modifier $modifier;
    public final String $text;
    public final long $textColor;
    public final long $backgroundColor;
    public final int $$changed;

    public MaintenanceStateChipContent(Modifier modifier, String text, long textColor, long backgroundColor, int changed) {
        this.$modifier = modifier;
        this.$text = text;
        this.$textColor = textColor;
        this.$backgroundColor = backgroundColor;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the captured flags are used: the lowest bit is set on them and the result goes
        // through updateChangedFlags before the call.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        long backgroundColor = $backgroundColor;
        long textColor = $textColor;
        String text = $text;
        MaintenanceStateChipKt.StateChip(this.$modifier, text, textColor, backgroundColor, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
