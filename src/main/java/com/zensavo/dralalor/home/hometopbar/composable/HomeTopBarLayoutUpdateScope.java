/*
 * Re-runs the statusItem composable with a captured modifier, text, text color and long value,
 * using the Composer passed to invoke.
 */
package com.zensavo.dralalor.home.hometopbar.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeTopBarLayoutUpdateScope implements Function2 {
    public final Modifier $modifier;
    public final String $text;
    public final int $textColor;
    public final long $value;
    public final int $$changed;
    /**
     * Default-argument bits of the original call, handed to statusItem as the last argument;
     * unlike $$changed they are not run through updateChangedFlags or given the forcing low bit.
     */
    public final int $$default;

    public HomeTopBarLayoutUpdateScope(Modifier modifier, String text, int textColor, long value, int changed, int defaults) {
        this.$modifier = modifier;
        this.$text = text;
        this.$textColor = textColor;
        this.$value = value;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomeTopBarKt.statusItem(this.$modifier, this.$text, this.$textColor, this.$value, composer, updatedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
