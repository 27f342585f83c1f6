/*
 * Restart function for GSTooltipOverlay. It captures the overlay's modifier, colour, controller,
 * coordinator and content, and re-invokes GSTooltipOverlay with them and the composer Compose
 * passes in.
 */
package com.zensavo.modtooltips.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TooltipOverlayComposable implements Function2 {

    public final Modifier.Companion modifier;
    /**
     * Colour held as a packed long, the form Compose Color values take on the JVM.
     */
    public final long color;
    public final TooltipOverlayController controller;
    public final ComposeTooltipCoordinator coordinator;
    public final ComposableLambdaImpl content;

    /**
     * The changed argument is accepted but not stored, because invoke uses a fixed mask instead.
     */
    public TooltipOverlayComposable(Modifier.Companion modifier, long color, TooltipOverlayController controller,
                       ComposeTooltipCoordinator coordinator, ComposableLambdaImpl content, int changed) {

        this.modifier = modifier;
        this.color = color;
        this.controller = controller;
        this.coordinator = coordinator;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();

        // A constant literal is used as the mask in place of any captured flags, so it is the same
        // on every re-run.
        int changed = RecomposeScopeImplKt.updateChangedFlags(24577);
        GSTooltipOverlayKt.GSTooltipOverlay(this.modifier, this.color, this.controller, this.coordinator, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
