package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.rx2.asFlow

internal class HomeLoadedViewModel {

    private suspend fun observeTopViewState() = runCatching {
        observeCurrentIotApplianceUseCase()
            .filterIsInstance<AspiIotApplianceAvailability.Available>()
            .flatMapLatest { applianceAvailability ->
                val iotAppliance = applianceAvailability.iotAppliance
                when {
                    // no top view for this robot
                    iotAppliance.robotConfig.hidesTopView() ->
                        emptyFlow<HomeLoadedActionResult.TopView>()

                    // A compatible appliance shows the map directly without following map id
                    // changes.
                    gyroMapPreferencesDataSource.isCompatible(iotAppliance.assetId) ->
                        flowOf(HomeLoadedActionResult.TopView.ShowMap)

                    // follow the robot's current map id
                    else -> observeCurrentGyroMapId(
                        gyroMapIdChangedFlow = robotStateManager.observeStateChanges().asFlow(),
                        applianceUid = iotAppliance.assetId
                    ).mapLatest { gyroMapId ->
                        when {
                            gyroMapId == null -> HomeLoadedActionResult.TopView.ShowRobotImage
                            checkGyroMapAvailable(gyroMapId, iotAppliance.assetId) -> HomeLoadedActionResult.TopView.ShowMap
                            else -> HomeLoadedActionResult.TopView.ShowRobotImage
                        }
                    }
                }
            }.collect { topView ->
                publishActionResult(topView)
            }
    }.onFailureExceptCancellation {
        AONotifier.notifyBusinessError(it)
    }

    private fun publishCustomizeMapVisibility(triple: Triple<LocalRobotStatus, List<MapPickerCell>, CurrentMapState>) {
        val (robotStatus, mapPickerCells, currentMapState) = triple
        val isToBeFullScreen = robotStatus.isToBeFullScreen()
        // Customizing needs every condition: not full screen, at least one picker cell, a
        // downloaded or robot-loaded map, and a station not in a blocking state.
        val userCanCustomizeMap: Boolean =
            !isToBeFullScreen && mapPickerCells.isNotEmpty() &&
                currentMapState.isDownloadedOrLoadedFromRobot() &&
                !robotStatus.stationMode.isInBlockingState()
        publishActionResult(HomeLoadedActionResult.CustomizeMapVisibilityChanged(userCanCustomizeMap))
    }
}
