/*
 * Restarts one of two composables that take the same spacing, flags, composer, modifier, action
 * list and tap callback. The constructor overload fixes which one runs. The overload that starts
 * with the modifier sets $variant to 1 and leads to MaintenanceDetailSlideshow. The one that
 * starts with the action list sets 0 and leads to RemoteBottomSheetButtonRow.
 */
package com.zensavo.dralalor.home.remote.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RemoteBottomSheetButtonsUpdateScope implements Function2 {
    // selects which composable is restarted
    public final int $variant;
    public final Modifier $modifier;
    public final List $actions;
    public final float $space;
    public final Function1 $onTap;
    public final int $$changed;

    public RemoteBottomSheetButtonsUpdateScope(Modifier modifier, List actions, float space, Function1 onTap, int changed) {
        // The two overloads differ only in parameter order, so a caller that lists the modifier
        // first gets variant 1 and the slideshow.
        this.$variant = 1;
        this.$modifier = modifier;
        this.$actions = actions;
        this.$space = space;
        this.$onTap = onTap;
        this.$$changed = changed;
    }

    public RemoteBottomSheetButtonsUpdateScope(List actions, Function1 onTap, Modifier modifier, float space, int changed) {
        this.$variant = 0;
        this.$actions = actions;
        this.$onTap = onTap;
        this.$modifier = modifier;
        this.$space = space;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        // Variant 0 falls out of the empty case to the button-row call; any other value runs the
        // slideshow branch and returns early.
        switch (this.$variant) {
            default: {
                Composer composer2 = (Composer)composerArg;
                float f = this.$space;
                Function1 function1 = this.$onTap;
                Modifier modifier = this.$modifier;
                List list = this.$actions;
                // Both branches force a run by setting the lowest bit of the captured flags before
                // updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MaintenanceDetailScreenKt.MaintenanceDetailSlideshow(f, updatedFlags, composer2, modifier, list, function1);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        composer = (Composer)composerArg;
        Modifier modifier = this.$modifier;
        float f = this.$space;
        List list = this.$actions;
        Function1 function1 = this.$onTap;
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RemoteBottomSheetButtonsKt.RemoteBottomSheetButtonRow(f, updatedFlags1, composer, modifier, list, function1);
        return Unit.INSTANCE;
    }
}
