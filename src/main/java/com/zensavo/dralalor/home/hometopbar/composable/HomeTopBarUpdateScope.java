/*
 * Re-runs homeTopBar with the Composer given to invoke and the modifier, title, six top-bar state
 * objects, two visibility flags and the click callback captured at construction.
 */
package com.zensavo.dralalor.home.hometopbar.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.home.hometopbar.HomeTopBarContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeTopBarUpdateScope implements Function2 {
    public final Modifier $modifier;
    public final String $title;
    public final boolean $textNoData;
    public final HomeTopBarContract.HomeTopBarState.BatteryState $batteryState;
    public final HomeTopBarContract.HomeTopBarState.RobotInactiveState $robotInactiveState;
    public final HomeTopBarContract.HomeTopBarState.CleaningMethodState $cleaningMethodState;
    public final HomeTopBarContract.HomeTopBarState.VacuumPowerState $vacuumPowerState;
    /**
     * Stored from the constructor's mopState argument and passed in the homeTopBar slot that
     * follows the vacuum power state.
     */
    public final HomeTopBarContract.HomeTopBarState.MopState $padState;
    public final HomeTopBarContract.HomeTopBarState.StationState $stationState;
    public final boolean $expanded;
    public final boolean $visibleMainVacuumPower;
    public final Function0 $onClick;
    /**
     * Change flags of the original call; invoke ORs in the lowest bit before updateChangedFlags,
     * so homeTopBar runs rather than skips.
     */
    public final int $$changed;
    /**
     * Default-argument bits, passed as the final argument of homeTopBar without transformation.
     */
    public final int $$default;

    /**
     * Parameters come in the same order as homeTopBar takes them, so a signature change there
     * needs a matching change here, in the fields and in invoke.
     */
    public HomeTopBarUpdateScope(Modifier modifier, String title, boolean textNoData, HomeTopBarContract.HomeTopBarState.BatteryState batteryState, HomeTopBarContract.HomeTopBarState.RobotInactiveState robotInactiveState, HomeTopBarContract.HomeTopBarState.CleaningMethodState cleaningMethodState, HomeTopBarContract.HomeTopBarState.VacuumPowerState vacuumPowerState, HomeTopBarContract.HomeTopBarState.MopState mopState, HomeTopBarContract.HomeTopBarState.StationState stationState, boolean expanded, boolean visibleMainVacuumPower, Function0 onClick, int changed, int defaults) {
        this.$modifier = modifier;
        this.$title = title;
        this.$textNoData = textNoData;
        this.$batteryState = batteryState;
        this.$robotInactiveState = robotInactiveState;
        this.$cleaningMethodState = cleaningMethodState;
        this.$vacuumPowerState = vacuumPowerState;
        this.$padState = mopState;
        this.$stationState = stationState;
        this.$expanded = expanded;
        this.$visibleMainVacuumPower = visibleMainVacuumPower;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The two booleans are copied to locals first; the values and their order in the call are
        // the same as if the fields were read directly.
        boolean bl2 = this.$expanded;
        boolean bl3 = this.$visibleMainVacuumPower;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomeTopBarKt.homeTopBar(this.$modifier, this.$title, this.$textNoData, this.$batteryState, this.$robotInactiveState, this.$cleaningMethodState, this.$vacuumPowerState, this.$padState, this.$stationState, bl2, bl3, this.$onClick, composer, updatedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
