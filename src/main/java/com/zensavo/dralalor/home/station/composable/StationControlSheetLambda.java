/*
 * Replays one of five composables for the station control sheet, chosen by the variant fixed at
 * construction. Variants 0 to 3 call the title or one of three action buttons with the stored
 * visibility flag, modifier and click callback. Any other variant wraps content in AppTheme,
 * reusing the two Object fields for the theme and the content lambda. The casts in invoke throw
 * ClassCastException if a field's type does not match the chosen variant.
 */
package com.zensavo.dralalor.home.station.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.zensavo.modchartev2.compose.model.ComposeTheme;
import com.zensavo.moduser.ui.base.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StationControlSheetLambda implements Function2 {
    // Click callback, or the theme in the default variant
    public final Object $callback;
    public final boolean $isVisible;
    // Modifier, or the themed content in the default variant
    public final Object $modifier;

    // Selects which composable this lambda invokes
    public final int variant;

    /**
     * Suited to variants 0 to 3, whose casts in invoke need a Function0 callback and a Modifier,
     * which these typed parameters ensure.
     */
    public StationControlSheetLambda(Function0 callback, Modifier modifier, boolean isVisible, int changed, int variant) {
        this.variant = variant;
        this.$callback = callback;
        this.$modifier = modifier;
        this.$isVisible = isVisible;
    }

    /**
     * The leading boolean is what tells this overload apart from the typed one. The default
     * variant must be built here with a ComposeTheme as callback and a ComposableLambdaImpl as
     * modifier.
     */
    public StationControlSheetLambda(boolean isVisible, Object callback, Object modifier, int changed, int variant) {
        this.variant = variant;
        this.$isVisible = isVisible;
        this.$callback = callback;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The button callees take the flags first, then the Composer, modifier, callback and
        // visibility flag; each passes flags built from the constant 1.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StationControlBottomSheetModalKt.StationControlTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer, (Modifier) this.$modifier, (Function0) this.$callback, this.$isVisible);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StationControlBottomSheetModalKt.InProgressActionButton(RecomposeScopeImplKt.updateChangedFlags(1), composer2, (Modifier) this.$modifier, (Function0) this.$callback, this.$isVisible);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StationControlBottomSheetModalKt.StopActionButton(RecomposeScopeImplKt.updateChangedFlags(1), composer3, (Modifier) this.$modifier, (Function0) this.$callback, this.$isVisible);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StationControlBottomSheetModalKt.PlayActionButton(RecomposeScopeImplKt.updateChangedFlags(1), composer4, (Modifier) this.$modifier, (Function0) this.$callback, this.$isVisible);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                // Here the argument order is visibility, theme, content, Composer and flags, with
                // the flags built from the constant 385 instead.
                AppThemeKt.AppTheme(this.$isVisible, (ComposeTheme) this.$callback, (ComposableLambdaImpl) this.$modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
