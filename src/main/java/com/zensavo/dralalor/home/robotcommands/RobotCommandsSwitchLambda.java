/*
 * Shares one Function2 class among six small composables that each take a click callback, a
 * modifier and changed flags: the configure, back-to-base and cancel-task buttons, a start button,
 * a create-map button and an add-product card. The variant fixed at construction picks the call in
 * invoke. Every branch casts the Composer, forwards the stored callback and modifier, and passes
 * the stored changed value with its low bit set through updateChangedFlags.
 */
package com.zensavo.dralalor.home.robotcommands;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.map.permanent.launchcleaning.composable.BottomButtonsKt;
import com.zensavo.dralalor.map.permanent.mulitmap.selection.composable.MultiMapBottomSheetModalKt;
import com.zensavo.dralalor.multiproduct.composable.MultiProductBottomSheetModalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RobotCommandsSwitchLambda implements Function2 {
    /**
     * Stored as received; each branch ORs in the low bit, so a stored 0 reaches the callee as
     * updateChangedFlags(1) and a stored 6 as updateChangedFlags(7).
     */
    public final int $changed;
    public final Function0 $onAction;
    public final Modifier $modifier;

    // Selects which composable this lambda invokes
    public final int variant;

    /**
     * The variant is fixed here. Any value outside 0 to 4 falls through to
     * AddProductCard.
     */
    public RobotCommandsSwitchLambda(int changed, int variant, Modifier modifier, Function0 onAction) {
        this.variant = variant;
        this.$onAction = onAction;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 0 to 2 call into RobotCommandsKt, while 3 and 4 reach other features' composables
        // that take a trailing default mask. A new variant needs its own case placed before
        // default, or it would draw the add card.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RobotCommandsKt.ConfigureRobotButton(this.$onAction, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RobotCommandsKt.BackToBaseButton(this.$onAction, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RobotCommandsKt.CancelTaskButton(this.$onAction, this.$modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The launch-cleaning screen's start button; the modifier is passed, so no default applies.
                BottomButtonsKt.StartBottomButton(this.$onAction, this.$modifier, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The map sheet's create button; the modifier is passed, so no default applies.
                MultiMapBottomSheetModalKt.createMapButton(this.$onAction, this.$modifier, composer5, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The product sheet's add card.
                MultiProductBottomSheetModalKt.AddProductCard(this.$onAction, this.$modifier, composer6, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
