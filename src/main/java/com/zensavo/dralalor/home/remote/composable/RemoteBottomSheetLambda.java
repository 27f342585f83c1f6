/*
 * Captures every argument of RemoteBottomSheet so the composable can be called again later with a
 * Composer. The constructor copies into final fields the cleaning and offline flags, the robot
 * name, the seven availability objects, the six selection callbacks, the two action callbacks, the
 * close and configure callbacks, and the modifier. invoke then replays them in the same order as
 * the call's own parameters. invoke expects a Composer as its first argument and an Integer as its
 * second; any other types make the casts throw ClassCastException. Nothing is computed here, so
 * the sheet drawn on replay depends only on what the fields held at construction.
 */
package com.zensavo.dralalor.home.remote.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Exposed as a raw Function2 whose first argument is a Composer and second an Integer of flags,
 * matching the casts in invoke.
 */
public final class RemoteBottomSheetLambda implements Function2 {
    /**
     * Fields are public and final, so each replay sees the references given at construction; a
     * state change needs a new instance rather than a mutation here.
     */
    public final RemoteBottomSheetRobotActionButtonsAvailability robotActionButtonsAvailability;
    public final RemoteBottomSheetCleaningMethodButtonsAvailability cleaningMethodButtonsAvailability;
    public final RemoteBottomSheetCustomizedCleaningAvailability customizedCleaningAvailability;
    public final RemoteBottomSheetDeepModeAvailability deepModeAvailability;
    public final RemoteBottomSheetWorkModeAvailability workModeAvailability;
    public final RemoteBottomSheetVacuumPowerAvailability vacuumPowerAvailability;
    public final RemoteBottomSheetMopHumidificationAvailability mopHumidificationAvailability;
    public final Modifier modifier;
    public final Function1 onCleaningMethodSelected;
    public final Function1 onCustomizedCleaningSelected;
    public final Function1 onDeepModeSelected;
    public final Function1 onWorkModeSelected;
    public final Function1 onVacuumPowerSelected;
    public final Function1 onMopHumidificationSelected;
    public final Function2 onPrimaryAction;
    public final Function2 onSecondaryAction;
    public final Function0 onClose;
    public final Function0 onConfigure;
    public final String robotName;
    public final boolean isOffline;
    public final boolean isCleaning;

    /**
     * Parameter order differs from the field order but matches the RemoteBottomSheet call in
     * invoke. Six Function1 selection callbacks sit side by side with the same type, so swapping
     * two of them still compiles and wires a selection to the wrong handler. A new parameter needs
     * a field, an assignment here and a slot at the same position in that call.
     */
    public RemoteBottomSheetLambda(boolean isCleaning, boolean isOffline, String robotName, RemoteBottomSheetRobotActionButtonsAvailability robotActionButtonsAvailability, RemoteBottomSheetCleaningMethodButtonsAvailability cleaningMethodButtonsAvailability, RemoteBottomSheetCustomizedCleaningAvailability customizedCleaningAvailability, RemoteBottomSheetDeepModeAvailability deepModeAvailability, RemoteBottomSheetWorkModeAvailability workModeAvailability, RemoteBottomSheetVacuumPowerAvailability vacuumPowerAvailability, RemoteBottomSheetMopHumidificationAvailability mopHumidificationAvailability, Function1 onCleaningMethodSelected, Function1 onCustomizedCleaningSelected, Function1 onDeepModeSelected, Function1 onWorkModeSelected, Function1 onVacuumPowerSelected, Function1 onMopHumidificationSelected, Function2 onPrimaryAction, Function2 onSecondaryAction, Function0 onClose, Function0 onConfigure, Modifier modifier, int changed) {
        this.isCleaning = isCleaning;
        this.isOffline = isOffline;
        this.robotName = robotName;
        this.robotActionButtonsAvailability = robotActionButtonsAvailability;
        this.cleaningMethodButtonsAvailability = cleaningMethodButtonsAvailability;
        this.customizedCleaningAvailability = customizedCleaningAvailability;
        this.deepModeAvailability = deepModeAvailability;
        this.workModeAvailability = workModeAvailability;
        this.vacuumPowerAvailability = vacuumPowerAvailability;
        this.mopHumidificationAvailability = mopHumidificationAvailability;
        this.onCleaningMethodSelected = onCleaningMethodSelected;
        this.onCustomizedCleaningSelected = onCustomizedCleaningSelected;
        this.onDeepModeSelected = onDeepModeSelected;
        this.onWorkModeSelected = onWorkModeSelected;
        this.onVacuumPowerSelected = onVacuumPowerSelected;
        this.onMopHumidificationSelected = onMopHumidificationSelected;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onClose = onClose;
        this.onConfigure = onConfigure;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags handed on are built from the constant 1 through updateChangedFlags, so each
        // replay passes the same flags and the composable is redrawn with the stored arguments.
        RemoteBottomSheetKt.RemoteBottomSheet(this.isCleaning, this.isOffline, this.robotName, this.robotActionButtonsAvailability, this.cleaningMethodButtonsAvailability, this.customizedCleaningAvailability, this.deepModeAvailability, this.workModeAvailability, this.vacuumPowerAvailability, this.mopHumidificationAvailability, this.onCleaningMethodSelected, this.onCustomizedCleaningSelected, this.onDeepModeSelected, this.onWorkModeSelected, this.onVacuumPowerSelected, this.onMopHumidificationSelected, this.onPrimaryAction, this.onSecondaryAction, this.onClose, this.onConfigure, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // Unit.INSTANCE is the Kotlin unit value, which Kotlin callers of a (Composer, Int) ->
        // Unit function expect as the result.
        return Unit.INSTANCE;
    }
}
