/*
 * Handles picking a product in the multi-product bottom sheet. It passes the chosen product's
 * iotApplianceId to onProductSelected, then starts the same hide job as the close action and
 * attaches onHidden to it through p_2. Scope, sheet state and callbacks are fixed when the action
 * is built, so each product row gets its own instance.
 */
package com.zensavo.dralalor.multiproduct.composable;

import androidx.compose.foundation.text.selection.p_2;
import androidx.compose.material3.SheetState;

import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class MultiProductSelectAction implements Function0 {
    public final Function1 onProductSelected;
    /**
     * Only the iotApplianceId field of this product is read when the action runs.
     */
    public final MultiProductBottomSheetModalContract.BottomSheetModalProduct product;
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final Function0 onHidden;

    public MultiProductSelectAction(Function1 onProductSelected, MultiProductBottomSheetModalContract.BottomSheetModalProduct bottomSheetModalProduct, CoroutineScope coroutineScope, SheetState sheetState, Function0 onHidden) {
        this.onProductSelected = onProductSelected;
        this.product = bottomSheetModalProduct;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The selection is reported before the hide job starts, so onProductSelected runs even if
        // the job never gets to run.
        this.onProductSelected.invoke(this.product.iotApplianceId);
        // Hides the sheet, then notifies once the hiding job has completed
        Job job = BuildersKt.c(this.scope, null, null,
                new MultiProductBottomSheetModalKt$MultiProductBottomSheetModal$close$1(this.sheetState, null), 3);
        ((JobSupport) job).w(new p_2(this.onHidden, 14));
        // Returns as soon as the job is started. It does not wait for the sheet to hide or for
        // onHidden to run.
        return Unit.INSTANCE;
    }
}
