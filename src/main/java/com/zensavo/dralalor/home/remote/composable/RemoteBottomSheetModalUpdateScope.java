/*
 * Re-runs RemoteBottomSheetContent with the Composer given to invoke and twenty-four captured
 * arguments, the last of them a Modifier. Unlike the full-sheet restart class, this one carries a
 * modifier but no isCharging flag and no open-settings callback. Its arguments also come in a
 * different order, starting with the robot name. As there, three change-flag words are re-derived
 * before the call, and only the first gets the forcing low bit.
 */
package com.zensavo.dralalor.home.remote.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RemoteBottomSheetModalUpdateScope implements Function2 {
    /**
     * The composable slots are stored and forwarded; this class never invokes them.
     */
    public final Function2 $actionAndLevels;
    public final RemoteBottomSheetRobotActionButtonsAvailability $actionButtons;
    public final boolean $actionsEnabled;
    public final RemoteBottomSheetCleaningMethodButtonsAvailability $cleaningMethodButtons;
    public final RemoteBottomSheetCustomizedCleaningAvailability $customizedCleaning;
    public final RemoteBottomSheetDeepModeAvailability $deepModeAvailability;
    public final Function2 $headerLayout;
    /**
     * Of the three leading booleans, $isConnected goes second, $isRobotCharging third and
     * $actionsEnabled fourth in the call, after $robotName.
     */
    public final boolean $isConnected;
    public final boolean $isRobotCharging;
    public final RemoteBottomSheetMopHumidificationAvailability $mopHumidificationAvailability;
    public final Function0 $onCleanManually;
    public final Function0 $onCloseBottomSheet;
    public final Function1 $onCustomizedCleaningSelected;
    public final Function1 $onDeepModeChange;
    public final Function1 $onModeSelected;
    public final Function1 $onMopHumidificationSelected;
    public final Function0 $onPause;
    public final Function1 $onVacuumPowerSelected;
    public final Function1 $onWorkModeSelected;
    public final String $remoteStatus;
    /**
     * $robotName and $remoteStatus are forwarded unread; this class does no null or empty checks
     * on them.
     */
    public final String $robotName;
    public final RemoteBottomSheetVacuumPowerAvailability $vacuumPowerAvailability;
    public final RemoteBottomSheetWorkModeAvailability $workModeAvailability;
    /**
     * The only Modifier captured; it is the last argument of RemoteBottomSheetContent before the
     * composer and the three flag words.
     */
    public final Modifier $modifier;
    /**
     * Twenty-four parameters still exceed the ten whose change bits fit in one int, so three words
     * are kept: parameters one to ten, eleven to twenty and twenty-one to twenty-four.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    /**
     * Parameter order is that of RemoteBottomSheetContent, which differs from the full sheet's.
     * Here, for example, onCleanManually and onPause come before the customized-cleaning and
     * deep-mode callbacks, while there they come after them.
     */
    public RemoteBottomSheetModalUpdateScope(String robotName, boolean isConnected, boolean isRobotCharging, boolean actionsEnabled, String remoteStatus, RemoteBottomSheetRobotActionButtonsAvailability remoteBottomSheetRobotActionButtonsAvailability, RemoteBottomSheetCleaningMethodButtonsAvailability remoteBottomSheetCleaningMethodButtonsAvailability, RemoteBottomSheetCustomizedCleaningAvailability remoteBottomSheetCustomizedCleaningAvailability, RemoteBottomSheetDeepModeAvailability remoteBottomSheetDeepModeAvailability, RemoteBottomSheetWorkModeAvailability remoteBottomSheetWorkModeAvailability, RemoteBottomSheetVacuumPowerAvailability remoteBottomSheetVacuumPowerAvailability, RemoteBottomSheetMopHumidificationAvailability remoteBottomSheetMopHumidificationAvailability, Function0 onCloseBottomSheet, Function1 onModeSelected, Function1 onVacuumPowerSelected, Function1 onMopHumidificationSelected, Function1 onWorkModeSelected, Function0 onCleanManually, Function0 onPause, Function1 onCustomizedCleaningSelected, Function1 onDeepModeChange, Function2 actionAndLevels, Function2 headerLayout, Modifier modifier, int changed, int changed1, int changed2) {
        this.$robotName = robotName;
        this.$isConnected = isConnected;
        this.$isRobotCharging = isRobotCharging;
        this.$actionsEnabled = actionsEnabled;
        this.$remoteStatus = remoteStatus;
        this.$actionButtons = remoteBottomSheetRobotActionButtonsAvailability;
        this.$cleaningMethodButtons = remoteBottomSheetCleaningMethodButtonsAvailability;
        this.$customizedCleaning = remoteBottomSheetCustomizedCleaningAvailability;
        this.$deepModeAvailability = remoteBottomSheetDeepModeAvailability;
        this.$workModeAvailability = remoteBottomSheetWorkModeAvailability;
        this.$vacuumPowerAvailability = remoteBottomSheetVacuumPowerAvailability;
        this.$mopHumidificationAvailability = remoteBottomSheetMopHumidificationAvailability;
        this.$onCloseBottomSheet = onCloseBottomSheet;
        this.$onModeSelected = onModeSelected;
        this.$onVacuumPowerSelected = onVacuumPowerSelected;
        this.$onMopHumidificationSelected = onMopHumidificationSelected;
        this.$onWorkModeSelected = onWorkModeSelected;
        this.$onCleanManually = onCleanManually;
        this.$onPause = onPause;
        this.$onCustomizedCleaningSelected = onCustomizedCleaningSelected;
        this.$onDeepModeChange = onDeepModeChange;
        this.$actionAndLevels = actionAndLevels;
        this.$headerLayout = headerLayout;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Copying the modifier to a local does not change the call; it is still passed in the same
        // slot.
        Modifier modifier = this.$modifier;
        // The lowest bit set here makes the restarted content run its body; the second and third
        // words are re-derived without it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        // The int passed as invoke's second argument is not used; the flags come only from the
        // captured words.
        RemoteBottomSheetKt.RemoteBottomSheetContent(this.$robotName, this.$isConnected, this.$isRobotCharging, this.$actionsEnabled, this.$remoteStatus, this.$actionButtons, this.$cleaningMethodButtons, this.$customizedCleaning, this.$deepModeAvailability, this.$workModeAvailability, this.$vacuumPowerAvailability, this.$mopHumidificationAvailability, this.$onCloseBottomSheet, this.$onModeSelected, this.$onVacuumPowerSelected, this.$onMopHumidificationSelected, this.$onWorkModeSelected, this.$onCleanManually, this.$onPause, this.$onCustomizedCleaningSelected, this.$onDeepModeChange, this.$actionAndLevels, this.$headerLayout, modifier, composer, updatedFlags, updatedFlags1, updatedFlags2);
        return Unit.INSTANCE;
    }
}
