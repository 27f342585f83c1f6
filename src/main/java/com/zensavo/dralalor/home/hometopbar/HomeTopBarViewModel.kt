/*
 * Drives the home screen's top bar: it watches which robot appliance is current and that robot's
 * live status, and turns each status into visibility states for the battery, inactivity, cleaning
 * method, vacuum power, mop and docking-station indicators. Work follows the MVI chain of the base
 * class: lifecycle events yield actions, handleAction publishes action results, onActionResult
 * maps them to partial states, and reduce folds those into HomeTopBarState. Status observation
 * starts on Create, while the robot name and multi-product flag are re-read on every Resume. The
 * iotApplianceId kept in state is the shared key that lets reduce drop statuses carrying a
 * different appliance id.
 */
package com.zensavo.dralalor.home.hometopbar

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalStationMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.home.hometopbar.HomeTopBarContract.HomeTopBarState
import com.zensavo.dralalor.home.remote.usecase.GetAvailableCleaningMethodsUseCase
import com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCase
import com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.IsMultiProductEnabledUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * The robot config use case is called anew for every status in both handleAction and
 * onActionResult, and no config value is kept in the view model between updates.
 */
class HomeTopBarViewModel(
    private val getRobotName: GetRobotNameUseCase,
    private val getRobotConfig: GetRobotConfigUseCase,
    private val observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase,
    private val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    private val isMultiProductEnabled: IsMultiProductEnabledUseCase,
    private val getAvailableCleaningMethods: GetAvailableCleaningMethodsUseCase,
    private val getAvailableVacuumPowers: GetAvailableVacuumPowersUseCase,
    private val getAvailableMopHumidifications: GetAvailableMopHumidificationsUseCase,
    private val robotStateDataSource: RobotStateManager,
    private val dispatcherProvider: DispatcherProvider
) : AbsLifecycleObserverMviViewModel<
    HomeTopBarContract.HomeTopBarUserIntent,
    HomeTopBarViewModel.HomeTopBarAction,
    HomeTopBarViewModel.HomeTopBarActionResult,
    HomeTopBarViewModel.HomeTopBarPartialState,
    HomeTopBarContract.HomeTopBarState,
    HomeTopBarContract.HomeTopBarEvent>(false) {

    /**
     * Every indicator starts Hidden and isConnected starts false until a first matching status
     * arrives; name and appliance id are read synchronously here, and with no current appliance
     * orEmpty turns the missing assetId into an empty id.
     */
    override fun initialState(): HomeTopBarState {
        return HomeTopBarState(
            robotName = getRobotName(),
            isConnected = false,
            batteryState = HomeTopBarState.BatteryState.Hidden,
            robotInactiveState = HomeTopBarState.RobotInactiveState.Hidden,
            cleaningMethodState = HomeTopBarState.CleaningMethodState.Hidden,
            vacuumPowerState = HomeTopBarState.VacuumPowerState.Hidden,
            mopState = HomeTopBarState.MopState.Hidden,
            stationState = HomeTopBarState.StationState.Hidden,
            isMultiProductEnabled = false,
            iotApplianceId = getCurrentIotAppliance()?.assetId.orEmpty()
        )
    }

    @Suppress("LongMethod")
    override fun handleAction(action: HomeTopBarAction) {
        when (action) {
            // The collection runs on the IO dispatcher inside viewModelScope, so it lives until
            // the view model is cleared; since only Create emits this action, one collector exists
            // per Create event.
            HomeTopBarAction.ObserveRobotStatus -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                // Only Available appliance emissions pass; for each one, onEach first publishes a
                // reset through CurrentIotApplianceChanged, then flatMapLatest cancels the
                // previous status subscription and subscribes to the status stream again, so the
                // reset always reaches the state before statuses collected after the switch.
                observeCurrentIotAppliance()
                    .filterIsInstance<AspiIotApplianceAvailability.Available>()
                    .onEach { availableIotAppliance ->
                        publishActionResult(
                            HomeTopBarActionResult.CurrentIotApplianceChanged(
                                robotName = getRobotName(),
                                iotApplianceId = availableIotAppliance.iotAppliance.assetId
                            )
                        )
                    }
                    .flatMapLatest {
                        // The RxJava stream is bridged to a Flow with asFlow and only Available
                        // updates are kept and unwrapped, so an unavailable update publishes
                        // nothing and the last shown indicators stay in place.
                        robotStateDataSource.robotStatusAvailabilityUpdates()
                            .asFlow()
                            .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
                            .map { it.robotStatus }
                    }.collect { localRobotStatus ->
                        val newCleaningMethodInState = localRobotStatus.cleaningMethod.takeIf {
                            // A reported value is kept only if the robot config lists it as
                            // available; otherwise it becomes null, which onActionResult maps to a
                            // hidden indicator. Example: a status reporting SPOT_SPIRAL on a
                            // config whose available methods lack it yields null here and a Hidden
                            // cleaning method on screen.
                            getAvailableCleaningMethods.getAvailableCleaningMethods(getRobotConfig())
                                .contains(it)
                        }
                        val newVacuumPowerInState = localRobotStatus.vacuumPower.takeIf {
                            getAvailableVacuumPowers.getAvailableVacuumPowers(getRobotConfig())
                                .contains(it)
                        }

                        // A null level here does not hide the mop by itself: onActionResult still
                        // shows Plugged when a mop is detected.
                        val newMopHumidificationLevelInState =
                            localRobotStatus.mopHumidificationLevel.takeIf {
                                getAvailableMopHumidifications.getAvailableMopHumidifications(
                                    getRobotConfig()
                                ).contains(it)
                            }

                        // Flags are derived here so onActionResult works only on plain values;
                        // iotApplianceId is taken from the status itself rather than the current
                        // appliance, which is what lets reduce reject a status that does not match
                        // the current appliance.
                        publishActionResult(
                            HomeTopBarActionResult.RobotStatusChanged(
                                isRobotCleaning = localRobotStatus.isInCleaningSession(),
                                isRobotCharging = localRobotStatus.chargingState.robotIsInItsDockingStation(),
                                isRobotStopped = localRobotStatus.mode == RobotStatusMode.STOPPED,
                                batteryLevel = localRobotStatus.batteryLevel,
                                cleaningMethod = newCleaningMethodInState,
                                vacuumPower = newVacuumPowerInState,
                                mopHumidificationLevel = newMopHumidificationLevelInState,
                                isMopDetected = localRobotStatus.isMopDetected,
                                stationMode = localRobotStatus.stationMode,
                                iotApplianceId = localRobotStatus.iotApplianceId
                            )
                        )
                    }
            }

            // Runs on each Resume, so the name is re-read every time the screen comes back to the
            // foreground.
            HomeTopBarAction.FetchRobotName -> publishActionResult(
                HomeTopBarActionResult.RobotNameFetched(getRobotName())
            )

            // Also runs on each Resume, so the multi-product flag in state follows the latest
            // value from its use case.
            HomeTopBarAction.CheckMultiProductEnabled -> publishActionResult(
                HomeTopBarActionResult.IsMultiProductEnabledFetched(isMultiProductEnabled())
            )
        }
    }

    /**
     * Only RobotStatusChanged needs logic: each indicator is first chosen on its own, then a
     * crowding pass below hides some of them depending on which others are visible.
     */
    @Suppress("LongMethod")
    override fun onActionResult(result: HomeTopBarActionResult) {
        when (result) {
            is HomeTopBarActionResult.CurrentIotApplianceChanged ->
                publishPartialState(
                    HomeTopBarPartialState.NewCurrentIotApplianceLoaded(
                        robotName = result.robotName,
                        iotApplianceId = result.iotApplianceId
                    )
                )

            is HomeTopBarActionResult.RobotNameFetched ->
                publishPartialState(HomeTopBarPartialState.UpdateRobotName(result.robotName))

            is HomeTopBarActionResult.IsMultiProductEnabledFetched ->
                publishPartialState(HomeTopBarPartialState.UpdateMultiProductActivationState(result.isMultiProductEnabled))

            is HomeTopBarActionResult.RobotStatusChanged -> {
                // After any status the battery is never Hidden: it is Charging when the robot sits
                // in its docking station and NotCharging otherwise, both carrying the raw level.
                val newBatteryState: HomeTopBarState.BatteryState =
                    if (result.isRobotCharging) HomeTopBarState.BatteryState.Charging(batteryLevel = result.batteryLevel)
                    else HomeTopBarState.BatteryState.NotCharging(batteryLevel = result.batteryLevel)

                // Charging takes priority over stopped; Stopped shows only for a robot that is
                // stopped and not in a cleaning session, and any other case shows no inactive
                // indicator.
                val newRobotInactiveState = if (result.isRobotCharging) {
                    HomeTopBarState.RobotInactiveState.Charging
                } else if (!result.isRobotCleaning && result.isRobotStopped) {
                    HomeTopBarState.RobotInactiveState.Stopped
                } else {
                    HomeTopBarState.RobotInactiveState.Hidden
                }

                // The method is shown only during a cleaning session and only for the five listed
                // values; every other value, including null from a method the config does not
                // list, hides it. The when is exhaustive over the enum plus null, so any new enum
                // constant needs a branch here.
                val newCleaningMethodState: HomeTopBarState.CleaningMethodState =
                    if (!result.isRobotCleaning) {
                        HomeTopBarState.CleaningMethodState.Hidden
                    } else when (result.cleaningMethod) {
                        LocalCleaningMethod.SMART,
                        LocalCleaningMethod.SPOT_SPIRAL,
                        LocalCleaningMethod.WALL_FOLLOW,
                        LocalCleaningMethod.SMALL_ROOM_CLEAN,
                        LocalCleaningMethod.RANDOM -> {
                            HomeTopBarState.CleaningMethodState.Visible(result.cleaningMethod)
                        }

                        LocalCleaningMethod.LEFT_BOW, LocalCleaningMethod.LEFT_SPIRAL,
                        LocalCleaningMethod.RIGHT_BOW, LocalCleaningMethod.RIGHT_SPIRAL, LocalCleaningMethod.STANDBY,
                        LocalCleaningMethod.CHARGE_GO, LocalCleaningMethod.DOCK_AUTOMATICALL,
                        LocalCleaningMethod.PARTIAL_BOW, LocalCleaningMethod.MOP, LocalCleaningMethod.SLEEP,
                        LocalCleaningMethod.SCHEDULE_CLEAN, LocalCleaningMethod.UNKNOWN, null -> {
                            HomeTopBarState.CleaningMethodState.Hidden
                        }
                    }

                // Vacuum power shows only while cleaning and only when a config-supported power
                // was reported; null falls back to Hidden.
                val newVacuumPowerState: HomeTopBarState.VacuumPowerState =
                    if (!result.isRobotCleaning) {
                        HomeTopBarState.VacuumPowerState.Hidden
                    } else {
                        result.vacuumPower?.let {
                            HomeTopBarState.VacuumPowerState.Visible(it)
                        } ?: HomeTopBarState.VacuumPowerState.Hidden
                    }

                // Outside a cleaning session, or with no supported level, a detected mop shows as
                // Plugged and an undetected one is Hidden. While cleaning with a level, a detected
                // mop shows its level when the config lists it, else Plugged. Example: cleaning,
                // mop detected, MEDIUM present in the config gives HumidificationLevel(MEDIUM).
                val newMopState: HomeTopBarState.MopState =
                    if (!result.isRobotCleaning || result.mopHumidificationLevel == null) {
                        if (result.isMopDetected) {
                            HomeTopBarState.MopState.Plugged
                        } else {
                            HomeTopBarState.MopState.Hidden
                        }
                    } else {
                        if (result.isMopDetected) {
                            when (result.mopHumidificationLevel) {
                                // DRY, LOW, MEDIUM and HIGH all follow one rule: show the level
                                // when the config's available list contains it, fall back to
                                // Plugged otherwise.
                                LocalMopHumidificationLevel.DRY ->
                                    HomeTopBarState.MopState.HumidificationLevel(result.mopHumidificationLevel)
                                        .takeIf {
                                            getAvailableMopHumidifications.getAvailableMopHumidifications(
                                                getRobotConfig()
                                            ).contains(result.mopHumidificationLevel)
                                        } ?: HomeTopBarState.MopState.Plugged

                                LocalMopHumidificationLevel.LOW ->
                                    HomeTopBarState.MopState.HumidificationLevel(result.mopHumidificationLevel)
                                        .takeIf {
                                            getAvailableMopHumidifications.getAvailableMopHumidifications(
                                                getRobotConfig()
                                            ).contains(result.mopHumidificationLevel)
                                        } ?: HomeTopBarState.MopState.Plugged

                                LocalMopHumidificationLevel.MEDIUM ->
                                    HomeTopBarState.MopState.HumidificationLevel(result.mopHumidificationLevel)
                                        .takeIf {
                                            getAvailableMopHumidifications.getAvailableMopHumidifications(
                                                getRobotConfig()
                                            ).contains(result.mopHumidificationLevel)
                                        } ?: HomeTopBarState.MopState.Plugged

                                LocalMopHumidificationLevel.HIGH ->
                                    HomeTopBarState.MopState.HumidificationLevel(result.mopHumidificationLevel)
                                        .takeIf {
                                            getAvailableMopHumidifications.getAvailableMopHumidifications(
                                                getRobotConfig()
                                            ).contains(result.mopHumidificationLevel)
                                        } ?: HomeTopBarState.MopState.Plugged

                                // UNAVAILABLE still counts as a plugged mop, just without a level
                                // to show.
                                LocalMopHumidificationLevel.UNAVAILABLE -> {
                                    HomeTopBarState.MopState.Plugged
                                }
                            }
                        } else {
                            HomeTopBarState.MopState.Hidden
                        }
                    }

                // Exhaustive over LocalStationMode; only INACTIVE hides the station indicator, and
                // this mapping does not depend on whether the robot is cleaning.
                val newStationModeState = when (result.stationMode) {
                    LocalStationMode.MOP_CLEANING -> HomeTopBarState.StationState.MopCleaning

                    LocalStationMode.MOP_DRYING -> HomeTopBarState.StationState.MopDrying

                    LocalStationMode.DUST_BOX_EMPTYING -> HomeTopBarState.StationState.CollectingDust

                    LocalStationMode.INACTIVE -> HomeTopBarState.StationState.Hidden
                }

                // Declared var so the crowding pass below can replace it with adjusted copies
                // before it is published.
                var partial = HomeTopBarPartialState.RobotStatusState(
                    iotApplianceId = result.iotApplianceId,
                    batteryState = newBatteryState,
                    robotInactiveState = newRobotInactiveState,
                    cleaningMethodState = newCleaningMethodState,
                    vacuumPowerState = newVacuumPowerState,
                    mopState = newMopState,
                    stationState = newStationModeState
                )

                // Hide some indicators when too many of them would be shown at once
                if (result.isRobotCleaning) {
                    // While cleaning, if battery, mop and vacuum power are all visible, the
                    // cleaning method is dropped. Example: cleaning with a supported vacuum power
                    // and a detected mop at a supported level leaves battery, mop and power
                    // visible, so the method is hidden even when it is SMART.
                    if (partial.batteryState !is HomeTopBarState.BatteryState.Hidden
                        && partial.mopState !is HomeTopBarState.MopState.Hidden
                        && partial.vacuumPowerState !is HomeTopBarState.VacuumPowerState.Hidden
                    ) {
                        partial = partial.copy(
                            cleaningMethodState = HomeTopBarState.CleaningMethodState.Hidden
                        )
                    }

                    // While cleaning with an active station, vacuum power is always hidden, and
                    // the inactive indicator survives only when the mop is already hidden.
                    // Example: cleaning, MOP_DRYING station and mop HumidificationLevel(LOW) give
                    // robotInactiveState Hidden and vacuumPowerState Hidden.
                    if (partial.stationState !is HomeTopBarState.StationState.Hidden) {
                        partial = partial.copy(
                            robotInactiveState = partial.mopState.takeIf {
                                it is HomeTopBarState.MopState.Hidden
                            }?.let {
                                partial.robotInactiveState
                            } ?: HomeTopBarState.RobotInactiveState.Hidden,
                            vacuumPowerState = HomeTopBarState.VacuumPowerState.Hidden
                        )
                    }
                } else if (partial.batteryState !is HomeTopBarState.BatteryState.Hidden
                    && partial.robotInactiveState !is HomeTopBarState.RobotInactiveState.Hidden
                    && partial.stationState !is HomeTopBarState.StationState.Hidden
                ) {
                    // When not cleaning and battery, inactive and station indicators are all
                    // shown, the mop is hidden. Example: docked and charging while
                    // DUST_BOX_EMPTYING gives a Charging battery, a Charging inactive state and
                    // CollectingDust, so the mop indicator is dropped.
                    partial = partial.copy(
                        mopState = HomeTopBarState.MopState.Hidden
                    )
                }

                // The published partial carries the status's own appliance id, so reduce can still
                // discard it if the current appliance changed meanwhile.
                publishPartialState(partial)
            }
        }
    }

    /**
     * Create starts the long-lived status observation, Resume re-reads values that can change
     * while the screen is away, and every other lifecycle event adds no actions.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<HomeTopBarAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Create -> {
                listOf(
                    HomeTopBarAction.ObserveRobotStatus
                )
            }

            MviLifecycleEvent.Resume -> {
                listOf(
                    HomeTopBarAction.FetchRobotName,
                    HomeTopBarAction.CheckMultiProductEnabled
                )
            }

            else -> {
                emptyList()
            }
        }
    }

    @Suppress("CyclomaticComplexMethod", "ReturnCount", "LongMethod")
    override fun reduce(state: HomeTopBarState, partial: HomeTopBarPartialState): HomeTopBarState {
        return when (partial) {
            is HomeTopBarPartialState.UpdateRobotName -> {
                state.copy(
                    robotName = partial.robotName
                )
            }

            is HomeTopBarPartialState.NewCurrentIotApplianceLoaded -> {
                // A newly selected appliance resets every indicator to Hidden and isConnected to
                // false, so nothing from the previous robot stays visible until a status for the
                // new one arrives; isMultiProductEnabled is kept.
                state.copy(
                    robotName = partial.robotName,
                    isConnected = false,
                    batteryState = HomeTopBarState.BatteryState.Hidden,
                    robotInactiveState = HomeTopBarState.RobotInactiveState.Hidden,
                    cleaningMethodState = HomeTopBarState.CleaningMethodState.Hidden,
                    vacuumPowerState = HomeTopBarState.VacuumPowerState.Hidden,
                    mopState = HomeTopBarState.MopState.Hidden,
                    stationState = HomeTopBarState.StationState.Hidden,
                    iotApplianceId = partial.iotApplianceId
                )
            }

            is HomeTopBarPartialState.RobotStatusState -> {
                // Ignore statuses of a robot that is no longer the current one
                if (state.iotApplianceId == partial.iotApplianceId) {
                    // A matching status marks the bar connected and replaces all six indicator
                    // states at once; robot name and multi-product flag are left untouched.
                    state.copy(
                        isConnected = true,
                        batteryState = partial.batteryState,
                        robotInactiveState = partial.robotInactiveState,
                        cleaningMethodState = partial.cleaningMethodState,
                        vacuumPowerState = partial.vacuumPowerState,
                        mopState = partial.mopState,
                        stationState = partial.stationState
                    )
                } else {
                    state
                }
            }

            is HomeTopBarPartialState.UpdateMultiProductActivationState -> {
                // Only the flag changes here; name, connection and indicators keep their current
                // values.
                return state.copy(isMultiProductEnabled = partial.isMultiProductEnabled)
            }
        }
    }

    /**
     * Actions returned by actionsForLifecycleEvent and carried out in handleAction.
     */
    sealed class HomeTopBarAction : MviAction {
        data object ObserveRobotStatus : HomeTopBarAction()
        data object FetchRobotName : HomeTopBarAction()
        data object CheckMultiProductEnabled : HomeTopBarAction()
    }

    /**
     * Results published by handleAction and turned into partial states by onActionResult.
     */
    sealed class HomeTopBarActionResult : MviActionResult {
        data class CurrentIotApplianceChanged(
            val robotName: String,
            val iotApplianceId: String
        ) : HomeTopBarActionResult()

        data class RobotNameFetched(val robotName: String) : HomeTopBarActionResult()
        data class IsMultiProductEnabledFetched(val isMultiProductEnabled: Boolean) : HomeTopBarActionResult()
        /**
         * One robot status already checked against the robot config; the nullable fields are null
         * when the config does not list the reported value.
         */
        data class RobotStatusChanged(
            val isRobotCleaning: Boolean,
            val isRobotCharging: Boolean,
            val isRobotStopped: Boolean,
            val batteryLevel: Int,
            val cleaningMethod: LocalCleaningMethod?,
            val vacuumPower: LocalVacuumPower?,
            val mopHumidificationLevel: LocalMopHumidificationLevel?,
            val isMopDetected: Boolean,
            val stationMode: LocalStationMode,
            val iotApplianceId: String
        ) : HomeTopBarActionResult()
    }

    /**
     * Inputs to reduce, each mapping onto its own subset of HomeTopBarState fields.
     */
    sealed class HomeTopBarPartialState : MviPartialState {
        data class NewCurrentIotApplianceLoaded(
            val robotName: String,
            val iotApplianceId: String
        ) : HomeTopBarPartialState()

        data class UpdateRobotName(val robotName: String) : HomeTopBarPartialState()
        data class UpdateMultiProductActivationState(val isMultiProductEnabled: Boolean) : HomeTopBarPartialState()
        /**
         * Indicator states after the crowding pass, tagged with the appliance id so reduce can
         * ignore it once a different appliance is current.
         */
        data class RobotStatusState(
            val iotApplianceId: String,
            val batteryState: HomeTopBarState.BatteryState,
            val robotInactiveState: HomeTopBarState.RobotInactiveState,
            val cleaningMethodState: HomeTopBarState.CleaningMethodState,
            val vacuumPowerState: HomeTopBarState.VacuumPowerState,
            val mopState: HomeTopBarState.MopState,
            val stationState: HomeTopBarState.StationState
        ) : HomeTopBarPartialState()
    }
}
