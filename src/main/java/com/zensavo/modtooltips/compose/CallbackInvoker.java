/*
 * Zero-argument callback for the Compose tooltips, where the kind code decides how the stored
 * callback and companion object are read. Kind 0 runs an optional dismiss callback and then always
 * hides the tooltip through the coordinator. Any other kind passes the current step from the
 * tooltip state to an optional selection callback.
 */
package com.zensavo.modtooltips.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final Function callback;
    public final Object that;

    public CallbackInvoker(Function callback, Object that, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.that = that;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function0<Unit> onDismiss = (Function0<Unit>) callback;
                ComposeTooltipCoordinator coordinator = (ComposeTooltipCoordinator) that;
                // A null dismiss callback is skipped, but the tooltip is still hidden.
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                coordinator.hideTooltip();
                return Unit.INSTANCE;
            }
            default: {
                Function1 onSelected = (Function1) callback;
                MutableState state = (MutableState) that;
                if (onSelected != null) {
                    // The step is read from the state at call time, not captured at construction,
                    // so it reflects the latest state value.
                    onSelected.invoke(((TooltipState) state.getValue()).getCurrentStep());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
