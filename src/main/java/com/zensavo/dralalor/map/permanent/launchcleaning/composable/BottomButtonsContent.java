/*
 * Captures one BottomButtonsKt.BottomButtonSecondary call, including its button type, label, click
 * callback, enabled and loading state and colours, and repeats it with the same values each time
 * it is invoked with a Composer.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning.composable;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomButtonsContent implements Function2 {
    /**
     * An int type code passed straight through; what each value selects is decided inside
     * BottomButtonSecondary.
     */
    public final int $buttonType;
    public final String $label;
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final boolean $loading;
    public final long $contentColor;
    public final ButtonColors $colors;
    public final int $$changed;
    public final int $$default;

    public BottomButtonsContent(int buttonType, String label, Function0 onClick, Modifier modifier, boolean enabled, boolean loading, long contentColor, ButtonColors colors, int changed, int default1) {
        this.$buttonType = buttonType;
        this.$label = label;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$loading = loading;
        this.$contentColor = contentColor;
        this.$colors = colors;
        this.$$changed = changed;
        this.$$default = default1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags come from the captured field with the lowest bit set and pass through
        // updateChangedFlags, while the incoming int argument is discarded and $$default is
        // forwarded untouched as the final argument.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        ButtonColors colors = $colors;
        int default1 = $$default;
        BottomButtonsKt.BottomButtonSecondary($buttonType, $label, $onClick, $modifier, $enabled, $loading, $contentColor, colors, composer, updatedChanged, default1);
        return Unit.INSTANCE;
    }
}
