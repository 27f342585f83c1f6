/*
 * Stores the arguments of one of two composables in seven untyped slots and replays the call when
 * Compose invokes it with a Composer. The first constructor sets variant 0 and stores the
 * arguments for BottomSheetContent. The second sets variant 1 and stores the arguments for
 * ApplianceCard. The casts in invoke must match the order in which each constructor fills the
 * slots.
 */
package com.zensavo.dralalor.multiproduct.composable;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState;
import com.zensavo.modapplianceselection.ui.views.ApplianceCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiProductComposable implements Function2 {
    public final int variant;
    /**
     * Changed mask from the original call. It is widened with bit 0 each time the call is
     * replayed.
     */
    public final int changed;
    /**
     * Default-argument mask, passed on unchanged to whichever composable is replayed.
     */
    public final int defaultFlags;
    /**
     * The slot types depend on the variant. For example, thirdArg holds a Function0 in variant 0
     * but a Modifier in variant 1.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;

    public MultiProductComposable(List list, String str, Function0 function0, Function1 function1, Function0 function02, Function0 function03, SheetState sheetState, int changed, int defaultFlags) {
        this.variant = 0;
        this.firstArg = list;
        this.secondArg = str;
        this.thirdArg = function0;
        this.fourthArg = function1;
        this.fifthArg = function02;
        this.sixthArg = function03;
        this.seventhArg = sheetState;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * ApplianceCard constructor. The Integer slot is passed on as an Integer, and the Number slot
     * stays a Number rather than being unboxed.
     */
    public MultiProductComposable(String str, String str2, Modifier modifier, Function0 function0, Integer num, Number number, ApplianceDeviceState applianceDeviceState, int changed, int defaultFlags) {
        this.variant = 1;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = modifier;
        this.fourthArg = function0;
        this.fifthArg = num;
        this.sixthArg = number;
        this.seventhArg = applianceDeviceState;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only variant 0 takes the bottom-sheet branch. Any other value replays ApplianceCard.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // OR-ing with 1 keeps the caller's bits and sets bit 0. For example, a changed
                // value of 6 becomes 7 before updateChangedFlags is applied.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SheetState sheetState = (SheetState) this.seventhArg;
                MultiProductBottomSheetModalKt.BottomSheetContent((List) this.firstArg, (String) this.secondArg, (Function0) this.thirdArg, (Function1) this.fourthArg, (Function0) this.fifthArg, (Function0) this.sixthArg, sheetState, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Uses the same mask rule as variant 0, so both composables receive the caller's
                // flags plus bit 0.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Number number = (Number) this.sixthArg;
                ApplianceDeviceState applianceDeviceState = (ApplianceDeviceState) this.seventhArg;
                ApplianceCardKt.ApplianceCard((String) this.firstArg, (String) this.secondArg, (Modifier) this.thirdArg, (Function0) this.fourthArg, (Integer) this.fifthArg, number, applianceDeviceState, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
