/*
 * Callback that first runs a caller-supplied action and then hides the multi-map bottom sheet. It
 * does this by passing the stored sheet state, hidden callback and coroutine scope to closeSheet.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class MultiMapBottomSheetHideAction implements Function0 {
    /**
     * Both switch branches do exactly the same work, so the value stored here does not change what
     * invoke does.
     */
    public final int actionId;
    public final CoroutineScope scope;
    public final Function0<Unit> onAction;
    public final Function0<Unit> onHidden;
    public final SheetState sheetState;

    public MultiMapBottomSheetHideAction(Function0<Unit> onAction, CoroutineScope scope, SheetState sheetState, Function0<Unit> onHidden, int actionId) {
        this.actionId = actionId;
        this.onAction = onAction;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // onAction runs before closeSheet is asked to hide the sheet, so the caller's
                // action always sees the sheet still open.
                this.onAction.invoke();
                MultiMapBottomSheetModalKt.closeSheet(this.sheetState, this.onHidden, this.scope);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke();
                MultiMapBottomSheetModalKt.closeSheet(this.sheetState, this.onHidden, this.scope);
                return Unit.INSTANCE;
        }
    }
}
