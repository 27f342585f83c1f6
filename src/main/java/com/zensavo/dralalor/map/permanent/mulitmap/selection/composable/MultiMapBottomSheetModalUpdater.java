/*
 * Holds every argument of one multiMapBottomSheet call so that the Compose runtime can call it
 * again as a two-argument function of a Composer and an int. Each invoke repeats the call with the
 * captured maps, selection, flags, callbacks and sheet state, using the Composer it is handed.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiMapBottomSheetModalUpdater implements Function2 {
    /**
     * Passed to multiMapBottomSheet unchanged on every re-run.
     */
    public final int defaultFlags;
    public final Function1<? super Long, Unit> onMapSelected;
    public final List maps;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onCancel;
    /**
     * Changed-flag bits from the original call. On each re-run the lowest bit is ORed in, and the
     * result goes through the runtime's updateChangedFlags before it is passed on.
     */
    public final int changedFlags;
    public final Function0<Unit> onConfirm;
    public final boolean showSuggestion;
    public final boolean showSearch;
    public final Long selectedMapId;
    public final SheetState sheetState;

    public MultiMapBottomSheetModalUpdater(List maps, Long selectedMapId, Function0<Unit> onDismiss, boolean showSuggestion, boolean showSearch, Function1<? super Long, Unit> onMapSelected, Function0<Unit> onConfirm, Function0<Unit> onCancel, SheetState sheetState, int changedFlags, int defaultFlags) {
        this.maps = maps;
        this.selectedMapId = selectedMapId;
        this.onDismiss = onDismiss;
        this.showSuggestion = showSuggestion;
        this.showSearch = showSearch;
        this.onMapSelected = onMapSelected;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.sheetState = sheetState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The argument order here has to match multiMapBottomSheet's parameter list exactly.
        // Composer comes after sheetState and before the two flag ints.
        MultiMapBottomSheetModalKt.multiMapBottomSheet(this.maps, this.selectedMapId, this.onDismiss, this.showSuggestion, this.showSearch, this.onMapSelected, this.onConfirm, this.onCancel, this.sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
