/*
 * Re-runs RemoteBottomSheet with the Composer handed to invoke and the twenty-five arguments
 * captured at construction. These are the connection and charging flags, the robot name and status
 * text, seven availability objects, the selection and action callbacks, and two composable slots.
 * The three captured change-flag words are re-derived before the call, and only the first gets the
 * lowest bit that forces the body to run. Nothing is computed from the arguments here; they are
 * forwarded in the constructor's order.
 */
package com.zensavo.dralalor.home.remote.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RemoteBottomSheetFullUpdateScope implements Function2 {
    /**
     * The two Function2 values, $actionAndLevels and $headerLayout, are passed through without
     * being called by this class.
     */
    public final Function2 $actionAndLevels;
    /**
     * The seven availability objects are stored and forwarded without being read here.
     */
    public final RemoteBottomSheetRobotActionButtonsAvailability $actionButtons;
    public final boolean $actionsEnabled;
    public final RemoteBottomSheetCleaningMethodButtonsAvailability $cleaningMethodButtons;
    public final RemoteBottomSheetCustomizedCleaningAvailability $customizedCleaning;
    public final RemoteBottomSheetDeepModeAvailability $deepModeAvailability;
    public final Function2 $headerLayout;
    /**
     * Both $isCharging and $isRobotCharging are kept. They fill separate parameters of
     * RemoteBottomSheet, the fifth and the third, and must not be swapped when the call is edited.
     */
    public final boolean $isCharging;
    public final boolean $isConnected;
    public final boolean $isRobotCharging;
    public final RemoteBottomSheetMopHumidificationAvailability $mopHumidificationAvailability;
    public final Function0 $onCleanManually;
    public final Function0 $onCloseBottomSheet;
    public final Function1 $onCustomizedCleaningSelected;
    public final Function1 $onDeepModeChange;
    public final Function1 $onModeSelected;
    public final Function1 $onMopHumidificationSelected;
    public final Function0 $onOpenSettings;
    public final Function0 $onPause;
    public final Function1 $onVacuumPowerSelected;
    public final Function1 $onWorkModeSelected;
    public final String $remoteStatus;
    public final String $robotName;
    public final RemoteBottomSheetVacuumPowerAvailability $vacuumPowerAvailability;
    public final RemoteBottomSheetWorkModeAvailability $workModeAvailability;
    /**
     * There are three flag words because Compose packs per-parameter change bits for at most ten
     * parameters into one int. Twenty-five parameters therefore need three words, covering
     * parameters one to ten, eleven to twenty and twenty-one to twenty-five.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    /**
     * Parameter order mirrors the argument order of RemoteBottomSheet, not the order the fields
     * are declared in, so keep the constructor and the call in step when a parameter is added.
     */
    public RemoteBottomSheetFullUpdateScope(boolean isConnected, String robotName, boolean isRobotCharging, boolean actionsEnabled, boolean isCharging, String remoteStatus, RemoteBottomSheetRobotActionButtonsAvailability remoteBottomSheetRobotActionButtonsAvailability, RemoteBottomSheetCleaningMethodButtonsAvailability remoteBottomSheetCleaningMethodButtonsAvailability, RemoteBottomSheetCustomizedCleaningAvailability remoteBottomSheetCustomizedCleaningAvailability, RemoteBottomSheetDeepModeAvailability remoteBottomSheetDeepModeAvailability, RemoteBottomSheetWorkModeAvailability remoteBottomSheetWorkModeAvailability, RemoteBottomSheetVacuumPowerAvailability remoteBottomSheetVacuumPowerAvailability, RemoteBottomSheetMopHumidificationAvailability remoteBottomSheetMopHumidificationAvailability, Function0 onCloseBottomSheet, Function0 onOpenSettings, Function1 onModeSelected, Function1 onVacuumPowerSelected, Function1 onMopHumidificationSelected, Function1 onWorkModeSelected, Function2 actionAndLevels, Function2 headerLayout, Function1 onCustomizedCleaningSelected, Function1 onDeepModeChange, Function0 onCleanManually, Function0 onPause, int changed, int changed1, int changed2) {
        this.$isConnected = isConnected;
        this.$robotName = robotName;
        this.$isRobotCharging = isRobotCharging;
        this.$actionsEnabled = actionsEnabled;
        this.$isCharging = isCharging;
        this.$remoteStatus = remoteStatus;
        this.$actionButtons = remoteBottomSheetRobotActionButtonsAvailability;
        this.$cleaningMethodButtons = remoteBottomSheetCleaningMethodButtonsAvailability;
        this.$customizedCleaning = remoteBottomSheetCustomizedCleaningAvailability;
        this.$deepModeAvailability = remoteBottomSheetDeepModeAvailability;
        this.$workModeAvailability = remoteBottomSheetWorkModeAvailability;
        this.$vacuumPowerAvailability = remoteBottomSheetVacuumPowerAvailability;
        this.$mopHumidificationAvailability = remoteBottomSheetMopHumidificationAvailability;
        this.$onCloseBottomSheet = onCloseBottomSheet;
        this.$onOpenSettings = onOpenSettings;
        this.$onModeSelected = onModeSelected;
        this.$onVacuumPowerSelected = onVacuumPowerSelected;
        this.$onMopHumidificationSelected = onMopHumidificationSelected;
        this.$onWorkModeSelected = onWorkModeSelected;
        this.$actionAndLevels = actionAndLevels;
        this.$headerLayout = headerLayout;
        this.$onCustomizedCleaningSelected = onCustomizedCleaningSelected;
        this.$onDeepModeChange = onDeepModeChange;
        this.$onCleanManually = onCleanManually;
        this.$onPause = onPause;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Only the first word gets the forcing bit; the other two carry only later parameters'
        // bits and are just re-derived.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        // invoke always yields Unit, and the int passed as its second argument is never read.
        RemoteBottomSheetKt.RemoteBottomSheet(this.$isConnected, this.$robotName, this.$isRobotCharging, this.$actionsEnabled, this.$isCharging, this.$remoteStatus, this.$actionButtons, this.$cleaningMethodButtons, this.$customizedCleaning, this.$deepModeAvailability, this.$workModeAvailability, this.$vacuumPowerAvailability, this.$mopHumidificationAvailability, this.$onCloseBottomSheet, this.$onOpenSettings, this.$onModeSelected, this.$onVacuumPowerSelected, this.$onMopHumidificationSelected, this.$onWorkModeSelected, this.$actionAndLevels, this.$headerLayout, this.$onCustomizedCleaningSelected, this.$onDeepModeChange, this.$onCleanManually, this.$onPause, composer, updatedFlags, updatedFlags1, updatedFlags2);
        return Unit.INSTANCE;
    }
}
