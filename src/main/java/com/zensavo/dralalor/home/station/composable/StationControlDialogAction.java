/*
 * Binds a dialog state to a dialog-action handler so that calling invoke delivers that state to
 * the handler once. Both branches make the same call and return Unit.INSTANCE, so any variant
 * gives the same result.
 */
package com.zensavo.dralalor.home.station.composable;

import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StationControlDialogAction implements Function0 {
    public final StationControlBottomSheetModalContract.StationControlBottomSheetModalState.DialogState $dialogState;
    public final Function1 $onDialogAction;

    public final int variant;

    public StationControlDialogAction(Function1 onDialogAction, StationControlBottomSheetModalContract.StationControlBottomSheetModalState.DialogState dialogState, int variant) {
        this.variant = variant;
        this.$onDialogAction = onDialogAction;
        this.$dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        // The handler's return value is dropped; a null handler would throw NullPointerException
        // at the call.
        switch (this.variant) {
            case 0:
                this.$onDialogAction.invoke(this.$dialogState);
                return Unit.INSTANCE;
            default:
                this.$onDialogAction.invoke(this.$dialogState);
                return Unit.INSTANCE;
        }
    }
}
