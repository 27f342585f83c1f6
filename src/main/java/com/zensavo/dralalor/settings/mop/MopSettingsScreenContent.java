/*
 * Stores the arguments of the AutoMopDrying composable so that it can be called again with the
 * same loading flag, items, title, callbacks and modifier. invoke casts its first argument to
 * Composer, ignores the second, and passes the stored values straight to
 * MopSettingsScreenKt.AutoMopDrying.
 */
package com.zensavo.dralalor.settings.mop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MopSettingsScreenContent implements Function2 {
    public final List $items;
    public final Modifier $modifier;
    public final Function1 $onItemClick;
    public final Function2 $onPageSelected;
    public final String $title;
    public final boolean $isLoading;
    /**
     * Set once in the constructor and read only in invoke.
     */
    public final int $$changed;

    /**
     * The trailing int is the caller's change mask, stored so invoke can replay it.
     */
    public MopSettingsScreenContent(final boolean isLoading, final List items, final String title, final Function1 onItemClick, final Function2 onPageSelected, final Modifier modifier, final int changed) {
        super();
        this.$isLoading = isLoading;
        this.$items = items;
        this.$title = title;
        this.$onItemClick = onItemClick;
        this.$onPageSelected = onPageSelected;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The caller's mask is replayed with the force-recompose bit set.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The trailing 0 is a constant whatever was stored, and a stored mask of 4 reaches
        // AutoMopDrying as updateChangedFlags(5).
        MopSettingsScreenKt.AutoMopDrying(this.$isLoading, this.$items, this.$title, this.$onItemClick, this.$onPageSelected, this.$modifier, (Composer)composerArg, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
