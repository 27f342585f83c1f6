/*
 * Replays a StationControlModalBottomSheet call. The constructor stores the loading flag, two
 * dismiss callbacks, three action states with their click handlers, the modifier, the SheetState
 * and two flag ints. invoke passes them back with a new Composer. The stored changed value gets
 * its low bit set and goes through updateChangedFlags, while dirty1 is forwarded unaltered as the
 * last argument.
 */
package com.zensavo.dralalor.home.station.composable;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StationControlBottomSheetLambda implements Function2 {
    public final StationControlActionState $primaryAction;
    public final Function0 $onDismiss;
    public final Modifier $modifier;
    public final StationControlActionState $tertiaryAction;
    public final StationControlActionState $secondaryAction;
    public final Function1 $onTertiaryClick;
    public final Function1 $onSecondaryClick;
    public final SheetState $sheetState;
    public final Function1 $onPrimaryClick;
    public final Function0 $onSheetDismiss;
    public final int $$changed;
    public final int $$dirty1;
    public final boolean $isLoading;

    /**
     * Parameter order matches the StationControlModalBottomSheet call in invoke. Three Function1
     * click handlers and three action states each share a type, so a swap compiles and ties a
     * click to the wrong action.
     */
    public StationControlBottomSheetLambda(boolean isLoading, Function0 onDismiss, StationControlActionState primaryAction, StationControlActionState secondaryAction, StationControlActionState tertiaryAction, Function1 onPrimaryClick, Function1 onSecondaryClick, Function1 onTertiaryClick, Function0 onSheetDismiss, Modifier modifier, SheetState sheetState, int changed, int dirty1) {
        this.$isLoading = isLoading;
        this.$onDismiss = onDismiss;
        this.$primaryAction = primaryAction;
        this.$secondaryAction = secondaryAction;
        this.$tertiaryAction = tertiaryAction;
        this.$onPrimaryClick = onPrimaryClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$onTertiaryClick = onTertiaryClick;
        this.$onSheetDismiss = onSheetDismiss;
        this.$modifier = modifier;
        this.$sheetState = sheetState;
        this.$$changed = changed;
        this.$$dirty1 = dirty1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, a stored changed of 8 is passed as updateChangedFlags(9), and a dirty1 of 3
        // arrives as 3.
        StationControlBottomSheetModalKt.StationControlModalBottomSheet(this.$isLoading, this.$onDismiss, this.$primaryAction, this.$secondaryAction, this.$tertiaryAction, this.$onPrimaryClick, this.$onSecondaryClick, this.$onTertiaryClick, this.$onSheetDismiss, this.$modifier, this.$sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$dirty1);
        return Unit.INSTANCE;
    }
}
