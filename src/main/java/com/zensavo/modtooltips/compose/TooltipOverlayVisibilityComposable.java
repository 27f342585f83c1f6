/*
 * Restart function for GSTooltipPopup. It captures the visibility flag, cutout state, modifier,
 * colour and content, and passes them back with the supplied composer when Compose re-runs the
 * popup.
 */
package com.zensavo.modtooltips.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TooltipOverlayVisibilityComposable implements Function2 {

    /**
     * Passed through unchanged; the decision to show or hide the popup belongs to GSTooltipPopup.
     */
    public final boolean visible;

    public final TooltipOverlayCutoutState cutoutState;

    public final Modifier.Companion modifier;

    public final long color;

    public final ComposableLambdaImpl content;

    /**
     * The changed argument is accepted but discarded, so the mask used on re-run never depends on
     * it.
     */
    public TooltipOverlayVisibilityComposable(boolean visible, TooltipOverlayCutoutState cutoutState,
                                       Modifier.Companion modifier, long color, ComposableLambdaImpl content, int changed) {
        this.visible = visible;
        this.cutoutState = cutoutState;
        this.modifier = modifier;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // A mask of 1 sets only bit 0, the same force bit the other restart functions OR in, and
        // carries no per-parameter flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        GSTooltipOverlayKt.GSTooltipPopup(this.visible, this.cutoutState, this.modifier, this.color, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
