/*
 * Wraps a state-change handler and a button state into a no-argument function that hands the state
 * to the handler when called. Every variant makes that same single call; only variant 0 returns
 * Boolean.TRUE, and any other value returns Unit.INSTANCE.
 */
package com.zensavo.dralalor.home.station.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StationControlButtonAction implements Function0 {
    public final StationControlActionState.ButtonState $buttonState;
    public final Function1 $onStateChange;

    // Selects the return value of the invocation
    public final int variant;

    public StationControlButtonAction(Function1 onStateChange, StationControlActionState.ButtonState buttonState, int variant) {
        this.variant = variant;
        this.$onStateChange = onStateChange;
        this.$buttonState = buttonState;
    }

    @Override
    public final Object invoke() {
        // Variant 2, for example, passes $buttonState to $onStateChange once and yields Unit. In
        // every branch the handler's own result is dropped, and a null handler throws
        // NullPointerException here.
        switch (this.variant) {
            case 0:
                this.$onStateChange.invoke(this.$buttonState);
                return Boolean.TRUE;
            case 1:
                this.$onStateChange.invoke(this.$buttonState);
                return Unit.INSTANCE;
            case 2:
                this.$onStateChange.invoke(this.$buttonState);
                return Unit.INSTANCE;
            case 3:
                this.$onStateChange.invoke(this.$buttonState);
                return Unit.INSTANCE;
            default:
                this.$onStateChange.invoke(this.$buttonState);
                return Unit.INSTANCE;
        }
    }
}
