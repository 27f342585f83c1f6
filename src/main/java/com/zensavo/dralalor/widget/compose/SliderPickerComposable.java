/*
 * Holds the arguments of one sliderElement call so it can be run again given only a Composer. The
 * Integer passed to invoke is only null-checked, and the stored changed mask with its lowest bit
 * set supplies the flags.
 */
package com.zensavo.dralalor.widget.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderPickerComposable implements Function2 {
    public final SliderPickerElement.Illustration illustrationId;
    public final String name;
    public final boolean enabled;
    public final boolean selected;
    public final String additionalDescription;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Changed mask from the original call; OR-ing in 1 sets the bit that Compose treats as forcing
     * the element to run rather than skip.
     */
    public final int changed;

    public SliderPickerComposable(SliderPickerElement.Illustration illustrationId, String name, boolean enabled, boolean selected, String additionalDescription, Function0 onClick, Modifier modifier, int changed) {
        this.illustrationId = illustrationId;
        this.name = name;
        this.enabled = enabled;
        this.selected = selected;
        this.additionalDescription = additionalDescription;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Same element as IllustrationSliderComposable but without a tooltip configuration, and
        // with additionalDescription passed ahead of onClick.
        SliderPickerKt.sliderElement(this.illustrationId, this.name, this.enabled, this.selected, this.additionalDescription, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
