/*
 * Function2 that calls one of four composables from a Composer and a boxed int, chosen by kind: 0
 * the data-point viewer content, 1 the mop settings content, 2 the appliance edition tile, and
 * anything else the simple alert dialog. Its fields are named after the mop case but serve as
 * untyped storage, and each branch casts them to what its target expects. A field filled with the
 * wrong type fails with ClassCastException only when invoke runs, not at construction.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.settings.mop.MopSettingsContract;
import com.zensavo.dralalor.settings.mop.MopSettingsScreenKt;
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState;
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.composable.ApplianceEditionTileKt;
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialogKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TuyaDpMultiLambda implements Function2 {
    public final int kind;
    public final Object washFrequency;
    public final Object dryingState;
    public final Object extensionState;
    public final Object onSettings;
    public final Object modifier;
    /**
     * Typed as plain Function so it can hold the Function1 that kinds 1 and 2 cast to, or the
     * Function0 that kinds 0 and 3 cast to.
     */
    public final Function onFrequency;
    public final Object onDrying;
    public final Object onError;
    public final int changed;
    public final int changedOther;
    public final Object errorState;


    /**
     * Typed entry fixed to kind 1; its parameters line up one to one with the casts in that
     * branch.
     */
    public TuyaDpMultiLambda(MopSettingsContract.MopWashFrequencyState washFrequency, MopSettingsContract.AutoMopDryingState dryingState, MopSettingsContract.MopsExtensionState extensionState, MopSettingsContract.MopSettingsErrorState errorState, Function2 onSettings, Function1 onFrequency, Function2 onDrying, Function1 onError, Modifier modifier, int changed, int changedOther) {
        this.kind = 1;
        this.washFrequency = washFrequency;
        this.dryingState = dryingState;
        this.extensionState = extensionState;
        this.errorState = errorState;
        this.onSettings = onSettings;
        this.onFrequency = onFrequency;
        this.onDrying = onDrying;
        this.onError = onError;
        this.modifier = modifier;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    /**
     * Untyped entry that takes kind as given. The order of values must follow the casts of the
     * chosen branch, and any kind below 0 or above 2 reaches the alert dialog.
     */
    public TuyaDpMultiLambda(Object washFrequency, Object dryingState, Object extensionState, Object modifier, Function0 errorState, Function onFrequency, Object onSettings, Object onDrying, Object onError, int changed, int changedOther, int kind) {
        this.kind = kind;
        this.washFrequency = washFrequency;
        this.dryingState = dryingState;
        this.extensionState = extensionState;
        this.modifier = modifier;
        this.errorState = errorState;
        this.onFrequency = onFrequency;
        this.onSettings = onSettings;
        this.onDrying = onDrying;
        this.onError = onError;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    /**
     * Typed entry fixed to the alert dialog: four strings, then the modifier, three Function0
     * callbacks, and a RoundedCornerShape kept in onError.
     */
    public TuyaDpMultiLambda(String washFrequency, String dryingState, String extensionState, String onSettings, Modifier modifier, Function0 errorState, Function0 onFrequency, Function0 onDrying, RoundedCornerShape onError, int changed, int changedOther) {
        this.kind = 3;
        this.washFrequency = washFrequency;
        this.dryingState = dryingState;
        this.extensionState = extensionState;
        this.onSettings = onSettings;
        this.modifier = modifier;
        this.errorState = errorState;
        this.onFrequency = onFrequency;
        this.onDrying = onDrying;
        this.onError = onError;
        this.changed = changed;
        this.changedOther = changedOther;
    }



    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        switch (this.kind) {
            case 0:
                ((Number) changedArgument).intValue();
                // Here washFrequency must hold a List, dryingState a bottom sheet state,
                // extensionState a dialog state, and errorState and onFrequency each a Function0.
                // The remaining three callbacks must be Function2.
                TuyaDpViewerCheckCheckMenuScreenKt.DpViewerContent((List) this.washFrequency, (TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.BottomSheetState) this.dryingState, (TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.DialogState) this.extensionState, (Modifier) this.modifier, (Function0) this.errorState, (Function0) this.onFrequency, (Function2) this.onSettings, (Function2) this.onDrying, (Function2) this.onError, (Composer) composerArgument, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedOther);
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArgument).intValue();
                // Fields map straight to parameters, except that errorState moves to fourth
                // position.
                MopSettingsScreenKt.MopSettingsContent((MopSettingsContract.MopWashFrequencyState) this.washFrequency, (MopSettingsContract.AutoMopDryingState) this.dryingState, (MopSettingsContract.MopsExtensionState) this.extensionState, (MopSettingsContract.MopSettingsErrorState) this.errorState, (Function2) this.onSettings, (Function1) this.onFrequency, (Function2) this.onDrying, (Function1) this.onError, (Modifier) this.modifier, (Composer) composerArgument, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedOther);
                return Unit.INSTANCE;
            case 2:
                ((Number) changedArgument).intValue();
                // For the tile, washFrequency holds a Modifier.Companion, modifier holds a
                // Function1, onSettings and onDrying hold strings, and onError holds the
                // ApplianceDeviceState.
                ApplianceEditionTileKt.applianceEditionTile((Modifier.Companion) this.washFrequency, (String) this.dryingState, (String) this.extensionState, (Function1) this.modifier, (Function0) this.errorState, (Function1) this.onFrequency, (String) this.onSettings, (String) this.onDrying, (ApplianceDeviceState) this.onError, (Composer) composerArgument, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedOther);
                return Unit.INSTANCE;
            default:
                ((Number) changedArgument).intValue();
                GSAlertDialogKt.GSAlertDialogSimple((String) this.washFrequency, (String) this.dryingState, (String) this.extensionState, (String) this.onSettings, (Modifier) this.modifier, (Function0) this.errorState, (Function0) this.onFrequency, (Function0) this.onDrying, (RoundedCornerShape) this.onError, (Composer) composerArgument, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedOther);
                return Unit.INSTANCE;
        }
    }
}
