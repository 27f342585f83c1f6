/*
 * Closes the multi-product bottom sheet. It reports the dismissal at once, starts a job in the
 * given scope that hides the sheet state, and then attaches onHidden to that job through a p_2
 * wrapper.
 */
package com.zensavo.dralalor.multiproduct.composable;

import androidx.compose.foundation.text.selection.p_2;
import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class MultiProductCloseSheetAction implements Function0 {
    public final Function0 onDismiss;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onHidden;

    public MultiProductCloseSheetAction(Function0 onDismiss, CoroutineScope coroutineScope, SheetState sheetState, Function0 onHidden) {
        this.onDismiss = onDismiss;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Dismissal is reported before the hide job is created, so callers learn of it even if the
        // scope is already cancelled.
        this.onDismiss.invoke();
        // Hides the sheet, then notifies once the hiding job has completed
        Job job = BuildersKt.c(this.scope, null, null,
                new MultiProductBottomSheetModalKt$MultiProductBottomSheetModal$close$1(this.sheetState, null), 3);
        ((JobSupport) job).w(new p_2(this.onHidden, 14));
        // Returns Unit straight away without waiting for the sheet to finish hiding.
        return Unit.INSTANCE;
    }
}
