/*
 * Restart function for the cutout tooltip core. It captures every argument of one GSTooltipCore
 * call, including the step position and overlay controller, and re-invokes GSTooltipCore with them
 * when Compose supplies a composer. The captured changed masks are passed through
 * updateChangedFlags first. The int argument Compose passes in is unboxed but not used.
 */
package com.zensavo.modtooltips.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape;
import com.zensavo.modtooltips.model.TooltipAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GSTooltipWithCutoutComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final TooltipOverlayCutoutShape cutoutShape;
    public final TooltipAlignment alignment;
    public final boolean enabled;
    /**
     * The step index and step count are copied as given, with no range check at this level.
     */
    public final int currentStep;
    public final int stepCount;
    public final boolean showArrow;
    public final boolean cancelable;
    public final float elevation;
    public final TooltipOverlayController controller;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onHelp;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    /**
     * The captured changed bitmasks; the sixteen parameters of the core call need more flag bits
     * than one Int holds, hence two.
     */
    public final int changed;
    public final int changed1;

    public GSTooltipWithCutoutComposable(String title, String subtitle, TooltipOverlayCutoutShape cutoutShape,
                                         TooltipAlignment alignment, boolean enabled, int currentStep, int stepCount,
                                         boolean showArrow, boolean cancelable, float elevation,
                                         TooltipOverlayController controller, Function0 onDismiss,
                                         Function0 onConfirm, Function0 onHelp, Modifier modifier,
                                         ComposableLambdaImpl content, int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.cutoutShape = cutoutShape;
        this.alignment = alignment;
        this.enabled = enabled;
        this.currentStep = currentStep;
        this.stepCount = stepCount;
        this.showArrow = showArrow;
        this.cancelable = cancelable;
        this.elevation = elevation;
        this.controller = controller;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onHelp = onHelp;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 is ORed into the first mask to force the re-run, and both masks go through
        // updateChangedFlags before reuse.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The argument order must match GSTooltipCore exactly. The three Function0 callbacks and
        // the two Strings share types, so a swap would compile unnoticed.
        GSTooltipKt.GSTooltipCore(title, subtitle, cutoutShape, alignment, enabled, currentStep, stepCount,
                showArrow, cancelable, elevation, controller, onDismiss, onConfirm, onHelp, modifier, content,
                composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
