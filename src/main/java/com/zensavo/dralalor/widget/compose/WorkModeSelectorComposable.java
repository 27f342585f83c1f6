/*
 * Holds the arguments of one WorkModeSelector call so it can be called again with only a Composer.
 * The received Integer is only null-checked, and the flags come from the stored changed mask with
 * its lowest bit set.
 */
package com.zensavo.dralalor.widget.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkModeSelectorComposable implements Function2 {
    public final boolean enabled;
    public final boolean overrideChecked;
    public final boolean fullWidth;
    public final boolean checked;
    public final Function2 content;
    public final Function2 icon;
    /**
     * Typed as Modifier.Companion, so only the empty companion modifier can be stored, never a
     * chained one.
     */
    public final Modifier.Companion modifier;
    public final int changed;

    public WorkModeSelectorComposable(boolean enabled, boolean overrideChecked, boolean fullWidth, boolean checked, Function2 content, Function2 icon, Modifier.Companion modifier, int changed) {
        this.enabled = enabled;
        this.overrideChecked = overrideChecked;
        this.fullWidth = fullWidth;
        this.checked = checked;
        this.content = content;
        this.icon = icon;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The trailing 0 passes an empty defaults mask, so every parameter is treated as
        // explicitly supplied.
        WorkModeSelectorKt.WorkModeSelector(this.enabled, this.overrideChecked, this.fullWidth, this.checked, this.content, this.icon, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
