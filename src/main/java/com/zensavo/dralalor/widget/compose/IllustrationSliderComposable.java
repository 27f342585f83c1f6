/*
 * Holds all arguments of one sliderElementWithTooltip call so the element can be drawn again from
 * just a Composer. invoke only null-checks the Integer it receives and derives the changed flags
 * from the stored mask, forwarding the tooltip configuration and click callback untouched.
 */
package com.zensavo.dralalor.widget.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IllustrationSliderComposable implements Function2 {
    public final SliderPickerElement.Illustration illustrationId;
    public final String name;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final TooltipConfiguration tooltipParams;
    public final String additionalDescription;
    public final Modifier modifier;
    /**
     * Changed mask from the original call; invoke sets its lowest bit, the Compose force flag,
     * before passing it on.
     */
    public final int changed;

    public IllustrationSliderComposable(SliderPickerElement.Illustration illustrationId, String name, boolean enabled, boolean selected, Function0 onClick, TooltipConfiguration tooltipParams, String additionalDescription, Modifier modifier, int changed) {
        this.illustrationId = illustrationId;
        this.name = name;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.tooltipParams = tooltipParams;
        this.additionalDescription = additionalDescription;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Unlike sliderElement in SliderPickerComposable, this call also takes the tooltip
        // configuration, placed between onClick and the additional description.
        SliderPickerKt.sliderElementWithTooltip(this.illustrationId, this.name, this.enabled, this.selected, this.onClick, this.tooltipParams, this.additionalDescription, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
