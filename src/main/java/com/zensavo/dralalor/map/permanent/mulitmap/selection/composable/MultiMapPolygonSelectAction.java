/*
 * Callback for picking one map in the bottom sheet. It reports the map's id through onMapSelected
 * and then hides the sheet with closeSheet, using the stored sheet state, hidden callback and
 * scope.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable;

import androidx.compose.material3.SheetState;

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class MultiMapPolygonSelectAction implements Function0 {
    /**
     * The map this action was built for. Its mapId field is read at invoke time, not at
     * construction.
     */
    public final PolygonGlobalMap map;
    public final CoroutineScope scope;
    public final Function1<? super Long, Unit> onMapSelected;
    public final Function0<Unit> onHidden;
    public final SheetState sheetState;

    public MultiMapPolygonSelectAction(Function1<? super Long, Unit> onMapSelected, PolygonGlobalMap map, CoroutineScope scope, SheetState sheetState, Function0<Unit> onHidden) {
        this.onMapSelected = onMapSelected;
        this.map = map;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The selection is reported before the close is requested, so the listener gets the id
        // even if hiding the sheet never completes.
        this.onMapSelected.invoke(this.map.mapId);
        MultiMapBottomSheetModalKt.closeSheet(this.sheetState, this.onHidden, this.scope);
        return Unit.INSTANCE;
    }
}
