/*
 * Restart function for the anchored Compose tooltip. It captures every argument of one
 * GSTooltipWithAnchor call, and when Compose invokes it with a composer, it calls
 * GSTooltipWithAnchor again with the same values. The captured changed bitmasks are passed through
 * updateChangedFlags before reuse. The int argument Compose passes in is unboxed but otherwise
 * ignored.
 */
package com.zensavo.modtooltips.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape;
import com.zensavo.modtooltips.model.HelpMeToUseType;
import com.zensavo.modtooltips.model.TooltipAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GSTooltipComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final HelpMeToUseType helpType;
    public final String footer;
    public final TooltipOverlayCutoutShape cutoutShape;
    public final TooltipAlignment alignment;
    public final Modifier modifier;
    public final boolean enabled;
    public final ComposeTooltipCoordinator coordinator;
    public final int anchorId;
    public final boolean showArrow;
    public final boolean cancelable;
    public final float elevation;
    public final Function1 onSelected;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onHelp;
    public final ComposableLambdaImpl content;
    /**
     * The captured changed bitmasks from the original call. One Int holds flags for only a limited
     * number of parameters, so a call with nineteen parameters needs two.
     */
    public final int changed;
    public final int changed1;

    public GSTooltipComposable(String title, String subtitle, String description, HelpMeToUseType helpType,
                               String footer, TooltipOverlayCutoutShape cutoutShape, TooltipAlignment alignment,
                               Modifier modifier, boolean enabled, ComposeTooltipCoordinator coordinator, int anchorId,
                               boolean showArrow, boolean cancelable, float elevation, Function1 onSelected,
                               Function0 onDismiss, Function0 onConfirm, Function0 onHelp,
                               ComposableLambdaImpl content, int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.helpType = helpType;
        this.footer = footer;
        this.cutoutShape = cutoutShape;
        this.alignment = alignment;
        this.modifier = modifier;
        this.enabled = enabled;
        this.coordinator = coordinator;
        this.anchorId = anchorId;
        this.showArrow = showArrow;
        this.cancelable = cancelable;
        this.elevation = elevation;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onHelp = onHelp;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // ORing in 1 sets bit 0, the force bit of Compose's changed convention, so the re-run
        // executes instead of skipping. updateChangedFlags then adjusts the mask before it is
        // passed on.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The argument order must match GSTooltipWithAnchor exactly. Neighbouring parameters share
        // types, such as three Strings and three Function0 callbacks, so a swap would still
        // compile but wire up the wrong values.
        GSTooltipKt.GSTooltipWithAnchor(title, subtitle, description, helpType, footer, cutoutShape, alignment,
                modifier, enabled, coordinator, anchorId, showArrow, cancelable, elevation, onSelected, onDismiss,
                onConfirm, onHelp, content, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
