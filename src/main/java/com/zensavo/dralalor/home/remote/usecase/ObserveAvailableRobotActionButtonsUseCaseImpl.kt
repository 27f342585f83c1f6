/*
 * Turns map-save state and robot mode updates into the list of action buttons that apply for a
 * given robot config. Two Rx streams from the injected managers become flows: one reduced to
 * whether the current map is saved, one to the mode of each available robot status. Once both have
 * produced a value, each emission from either side asks every candidate button whether it applies
 * and emits the types of those that do.
 */
package com.zensavo.dralalor.home.remote.usecase

import com.zensavo.dralalor.home.remote.robotactions.ActionsBlockButtonAvailability
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.dralalor.home.remote.robotactions.RobotActionLocalizeButtonAvailability
import com.zensavo.dralalor.home.remote.robotactions.RobotActionSpotButtonAvailability
import com.zensavo.dralalor.home.remote.robotactions.RobotActionStartButtonAvailability
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow

class ObserveAvailableRobotActionButtonsUseCaseImpl(
        private val currentMapsDataSource: CurrentMapsDataManager,
        private val robotStateDataSource: RobotStateManager,
) : ObserveAvailableRobotActionButtonsUseCase {

    /**
     * The linked set keeps insertion order, so emitted lists follow start, localize, spot; if only
     * localize and spot report available, the list holds their two types in that order.
     */
    private val availableButtons = linkedSetOf<ActionsBlockButtonAvailability>(
            RobotActionStartButtonAvailability(),
            RobotActionLocalizeButtonAvailability(),
            RobotActionSpotButtonAvailability(),
    )

    override fun observeAvailableRobotActionButtons(
            config: RobotConfig?,
    ): Flow<List<RemoteRobotActions>> {
        return config?.let {
            // Seeding with false lets combine emit before any map state arrives, and
            // distinctUntilChanged skips repeated saved values; non-Available statuses are
            // dropped, so nothing is emitted until the robot reports an available status.
            currentMapsDataSource.mapStateUpdates.asFlow()
                    .map { it is CurrentMapState.Available.Saved }
                    .onStart { emit(false) }
                    .distinctUntilChanged()
                    .combine(
                            robotStateDataSource.robotStatusAvailabilityUpdates().asFlow()
                                    .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
                                    .map { it.robotStatus.mode }
                    ) { isMapSavedChainValue, robotStateChainValue ->
                        availableButtons
                                .filter { it.isAvailable(robotStateChainValue, config, isMapSavedChainValue) }
                                .map { it.type }
                    }
            // In case of null config
        } ?: emptyFlow()
    }
}
