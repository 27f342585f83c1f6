/*
 * Bundles every argument of a MapLaunchCleaningContent call, from the map and its display flags
 * through the callbacks to the dialog, bottom sheet and toast states plus the change and default
 * masks, so the same call can be made again later with only a Composer supplied. invoke reads
 * nothing beyond these final fields and ignores its second argument, so each repeat sees exactly
 * the values captured when the object was built.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap;
import com.zensavo.dralalor.map.polygon.model.MopElementsInChipsVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MapLaunchCleaningScreenContent implements Function2 {
    public final PolygonGlobalMap $globalMap;
    /**
     * These six flags are passed positionally in this order; keeping the order identical in the
     * fields, the constructor and the call matters, because a swap between two booleans would
     * compile but feed the wrong flag.
     */
    public final boolean $isDialogVisible;
    public final boolean $isBottomSheetVisible;
    public final boolean $isToastVisible;
    public final boolean $isEnabled;
    public final boolean $isCleaningInProgress;
    public final boolean $isReadOnly;
    public final MopElementsInChipsVisibility $chipsVisibility;
    public final MapLaunchCleaningContract.LaunchCleaningMode $launchMode;
    public final String $mapName;
    public final MapLaunchCleaningContract.CustomCleaningParameters $customParameters;
    /**
     * Callbacks are stored as raw Function types, so only their arity is checked: a Function1 put
     * into another Function1 slot would not be caught by the compiler.
     */
    public final Function1 $onParametersChanged;
    public final Function1 $onModeSelected;
    public final Function1 $onMapSelected;
    public final Function0 $onStartClick;
    public final Function0 $onCancelClick;
    public final Function0 $onDismissDialog;
    public final Function3 $onZoneChanged;
    public final Function1 $onChipClick;
    public final Function0 $onConfirmClick;
    public final Function0 $onDismissBottomSheet;
    public final Function1 $onToastAction;
    public final Function1 $onSwitchChanged;
    public final Function0 $onInfoClick;
    public final Function0 $onRetryClick;
    public final Function0 $onCloseToast;
    public final Function1 $onDialogAction;
    public final Modifier $modifier;
    /**
     * The dialog, bottom sheet and toast states are passed alongside the visibility booleans
     * rather than derived from them here, and nothing in this class checks that the two agree.
     */
    public final MapLaunchCleaningContract.MapLaunchCleaningDialogState $dialogState;
    public final MapLaunchCleaningContract.MapLaunchCleaningBottomSheetState $bottomSheetState;
    public final MapLaunchCleaningContract.MapLaunchCleaningInformationToastState $toastState;
    /**
     * The three change-flag words go as separate ints to the three trailing flag parameters of
     * MapLaunchCleaningContent, and $$default is passed to its final parameter as is.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$default;

    /**
     * Each argument is stored as given, without checks, so a null map name or callback is only
     * noticed, if at all, inside MapLaunchCleaningContent.
     */
    public MapLaunchCleaningScreenContent(PolygonGlobalMap globalMap, boolean dialogVisible, boolean bottomSheetVisible, boolean toastVisible, boolean enabled, boolean inProgress, boolean readOnly, MopElementsInChipsVisibility chipsVisibility, MapLaunchCleaningContract.LaunchCleaningMode launchMode, String mapName, MapLaunchCleaningContract.CustomCleaningParameters customParameters, Function1 onParametersChanged, Function1 onModeSelected, Function1 onMapSelected, Function0 onStartClick, Function0 onCancelClick, Function0 onDismissDialog, Function3 onZoneChanged, Function1 onChipClick, Function0 onConfirmClick, Function0 onDismissBottomSheet, Function1 onToastAction, Function1 onSwitchChanged, Function0 onInfoClick, Function0 onRetryClick, Function0 onCloseToast, Function1 onDialogAction, Modifier modifier, MapLaunchCleaningContract.MapLaunchCleaningDialogState dialogState, MapLaunchCleaningContract.MapLaunchCleaningBottomSheetState bottomSheetState, MapLaunchCleaningContract.MapLaunchCleaningInformationToastState toastState, int changed, int changed1, int changed2, int default1) {
        this.$globalMap = globalMap;
        this.$isDialogVisible = dialogVisible;
        this.$isBottomSheetVisible = bottomSheetVisible;
        this.$isToastVisible = toastVisible;
        this.$isEnabled = enabled;
        this.$isCleaningInProgress = inProgress;
        this.$isReadOnly = readOnly;
        this.$chipsVisibility = chipsVisibility;
        this.$launchMode = launchMode;
        this.$mapName = mapName;
        this.$customParameters = customParameters;
        this.$onParametersChanged = onParametersChanged;
        this.$onModeSelected = onModeSelected;
        this.$onMapSelected = onMapSelected;
        this.$onStartClick = onStartClick;
        this.$onCancelClick = onCancelClick;
        this.$onDismissDialog = onDismissDialog;
        this.$onZoneChanged = onZoneChanged;
        this.$onChipClick = onChipClick;
        this.$onConfirmClick = onConfirmClick;
        this.$onDismissBottomSheet = onDismissBottomSheet;
        this.$onToastAction = onToastAction;
        this.$onSwitchChanged = onSwitchChanged;
        this.$onInfoClick = onInfoClick;
        this.$onRetryClick = onRetryClick;
        this.$onCloseToast = onCloseToast;
        this.$onDialogAction = onDialogAction;
        this.$modifier = modifier;
        this.$dialogState = dialogState;
        this.$bottomSheetState = bottomSheetState;
        this.$toastState = toastState;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
        this.$$default = default1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first change word gets its lowest bit set before updateChangedFlags; the second
        // and third pass through updateChangedFlags without it, and this is repeated identically
        // on every invoke.
        int $$changed$changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int $$changed1$changed1 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        int $$changed2$changed2 = RecomposeScopeImplKt.updateChangedFlags($$changed2);
        MapLaunchCleaningContract.MapLaunchCleaningInformationToastState toastState = $toastState;
        int default1 = $$default;
        // Arguments follow the parameter order of MapLaunchCleaningContent exactly, with the
        // Composer inserted between the toast state and the flag words; its result is ignored and
        // Unit returned.
        MapLaunchCleaningScreenKt.MapLaunchCleaningContent($globalMap, this.$isDialogVisible, this.$isBottomSheetVisible, this.$isToastVisible, this.$isEnabled, this.$isCleaningInProgress, this.$isReadOnly, this.$chipsVisibility, this.$launchMode, this.$mapName, this.$customParameters, this.$onParametersChanged, this.$onModeSelected, this.$onMapSelected, this.$onStartClick, this.$onCancelClick, this.$onDismissDialog, this.$onZoneChanged, this.$onChipClick, this.$onConfirmClick, this.$onDismissBottomSheet, this.$onToastAction, this.$onSwitchChanged, this.$onInfoClick, this.$onRetryClick, this.$onCloseToast, this.$onDialogAction, this.$modifier, this.$dialogState, this.$bottomSheetState, toastState, composer, $$changed$changed, $$changed1$changed1, $$changed2$changed2, default1);
        return Unit.INSTANCE;
    }
}
