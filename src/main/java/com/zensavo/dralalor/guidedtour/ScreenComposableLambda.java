/*
 * Serves as the restart lambda for five composables, one per variant, so one class can replay any
 * of them. Each constructor fixes the variant and packs the call's arguments into two Object slots
 * and two int slots. invoke casts the slots back according to the variant and calls the matching
 * composable with those arguments and the current composer. In every case one stored int holds the
 * changed flags, which go through updateChangedFlags with the low bit set. For the dialog and
 * error variants, the other int goes in as the composable's last argument.
 */
package com.zensavo.dralalor.guidedtour;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.home.autodustemptyingwarning.AutoDustEmptyingWarningDialogActions;
import com.zensavo.dralalor.home.autodustemptyingwarning.AutoDustEmptyingWarningDialogKt;
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailScreenKt;
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState;
import com.zensavo.dralalor.multiproduct.composable.MultiProductBottomSheetModalKt;
import com.zensavo.moduser.ui.information.composables.RcuPersonalInformationErrorKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    /**
     * 0 is the guided tour pager, 1 the dust warning dialog, 2 the accessory state image, 3 the
     * product selection header (title and product count); any other value falls to the personal
     * information error.
     */
    public final int variant;
    /**
     * Main object argument; its type depends on the variant, and a mismatch shows up only as a
     * ClassCastException in invoke.
     */
    public final Object firstValue;
    public final Object secondValue;
    /**
     * Either a composable's own int argument or its changed flags, depending on the variant, as
     * the cases in invoke show.
     */
    public final int firstInt;
    public final int secondInt;

    /**
     * General form in which the caller picks the variant; variant 2 and the fallback variants are
     * built only through it. For variant 2, firstValue must be Modifier.Companion itself, since
     * invoke casts it to that type.
     */
    public ScreenComposableLambda(int firstInt, int secondInt, int variant, Object firstValue, Object secondValue) {
        this.variant = variant;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * The action goes in firstValue and the modifier in secondValue, whatever the parameter order.
     */
    public ScreenComposableLambda(int firstInt, int secondInt, Modifier modifier, Function0 action) {
        this.variant = 3;
        this.firstInt = firstInt;
        this.firstValue = action;
        this.secondValue = modifier;
        this.secondInt = secondInt;
    }

    public ScreenComposableLambda(Modifier modifier, AutoDustEmptyingWarningDialogActions actions, int firstInt, int secondInt) {
        this.variant = 1;
        this.secondValue = modifier;
        this.firstValue = actions;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Here firstInt is GuidedTourPager's int argument and secondInt holds the changed flags.
     */
    public ScreenComposableLambda(List steps, int firstInt, Modifier modifier, int secondInt) {
        this.variant = 0;
        this.firstValue = steps;
        this.firstInt = firstInt;
        this.secondValue = modifier;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        // changedArgument is the Compose changed-flags argument; only its type is checked, and the stored
        // flags are used instead.
        Composer composer = (Composer) composerArgument;
        ((Integer) changedArgument).getClass();
        switch (this.variant) {
            case 0:
                GuidedTourScreenKt.GuidedTourPager((List) this.firstValue, this.firstInt, (Modifier) this.secondValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            case 1:
                AutoDustEmptyingWarningDialogKt.AutoDustEmptyingWarningDialog((Modifier) this.secondValue, (AutoDustEmptyingWarningDialogActions) this.firstValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 2:
                // The last argument is fixed at 0 here and in the header case below, rather than
                // read from a field.
                MaintenanceDetailScreenKt.AccessoryStateImage((Modifier.Companion) this.firstValue, (MaintenanceAccessoryState) this.secondValue, this.firstInt, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1), 0);
                return Unit.INSTANCE;
            case 3:
                MultiProductBottomSheetModalKt.MultiProductBottomSheetHeader(this.firstInt, (Function0) this.firstValue, (Modifier) this.secondValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1), 0);
                return Unit.INSTANCE;
            default:
                RcuPersonalInformationErrorKt.RcuPersonalInformationError((Function0) this.firstValue, (Function0) this.secondValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
        }
    }
}
