/*
 * Builds the coroutine block that launches a robot cleaning from the map screen, branching on the
 * launch mode carried by the action: the whole map, a set of chosen rooms, or a temporary spot
 * zone. In every branch the clean-water-tank check comes before any robot command, and when it
 * fires only the dialog state is published and nothing is sent. Each successful launch ends by
 * publishing FinishActivity. Any failure other than cancellation is handed to
 * onLaunchCleaningFailure. The block is returned rather than run, so the caller chooses the scope
 * it runs in.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.LaunchCleaningMode
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningDialogState
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningEvent
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningViewModel.MapLaunchCleaningAction
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningViewModel.MapLaunchCleaningActionResult
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import java.util.UUID

/**
 * Either shows the "fill clean water tank" dialog or starts the cleaning requested by [action]
 * on the map [mapId]. When [withManualProperties] is set, every non-null property given here
 * replaces the room's own one.
 */
internal fun MapLaunchCleaningViewModel.showFillCleanWaterTankDialogOrStartCleaning(
    action: MapLaunchCleaningAction,
    withManualProperties: Boolean,
    mapId: Long,
    vacuumPower: LocalVacuumPower?,
    mopHumidificationLevel: LocalMopHumidificationLevel?,
    workMode: LocalWorkMode?,
    strategyMode: LocalStrategyMode?
): suspend CoroutineScope.() -> Unit = {
    runCatching<Unit> {
        // The cast throws if another action type is passed; runCatching catches that and sends it
        // to onLaunchCleaningFailure.
        when (val launchCleaningMode =
            (action as MapLaunchCleaningAction.ShowFillCleanWaterTankDialogOrStartCleaning).launchCleaningMode) {
            is LaunchCleaningMode.ModeAll -> {
                // The in-progress state is published before the tank check here. If the dialog is
                // then shown, the state moves from LaunchingCleaningInProgress to
                // FillCleanWaterTank.
                publishActionResult(
                    MapLaunchCleaningActionResult.DialogStateChanged(MapLaunchCleaningDialogState.LaunchingCleaningInProgress)
                )
                // A null appliance throws, which ends the block through the failure handler before
                // any command is sent.
                val appliance = getCurrentIotApplianceUseCase()
                    ?: throw IllegalStateException("Current Iot Appliance is null")
                // Only the first emission of the maps flow is read. If no map has this id,
                // polygonGlobalMap is null, so the plain whole-map command below is used even when
                // manual properties were requested.
                val polygonGlobalMap = getPolygonGlobalMapsUseCase().first().firstOrNull { it.id == mapId }
                // The tank check runs after the appliance and map lookups, so failures in those
                // lookups take precedence over the dialog.
                if (shouldShowFillCleanWaterTankDialog()) {
                    // This is called before the dialog state is published.
                    onFillCleanWaterTankDialogShown()
                    publishActionResult(
                        MapLaunchCleaningActionResult.DialogStateChanged(MapLaunchCleaningDialogState.FillCleanWaterTank)
                    )
                } else if (withManualProperties && polygonGlobalMap != null &&
                    isRoomCleanWithManualPropertiesAvailableUseCase.execute(appliance)
                ) {
                    // Only the rooms marked to be cleaned are sent, with the manual properties applied
                    val rooms = polygonGlobalMap.rooms
                        .filter { it.state == RoomState.CLEAN }
                        .map { room ->
                            room.copy(
                                vacuumPower = vacuumPower ?: room.vacuumPower,
                                mopHumidificationLevel = mopHumidificationLevel ?: room.mopHumidificationLevel,
                                strategyMode = strategyMode ?: room.strategyMode,
                                workMode = workMode ?: room.workMode
                            )
                        }
                    // await suspends until the Rx call completes. An error is rethrown into
                    // runCatching, so FinishActivity is not published.
                    robotActionCleanRoomsUseCase.execute(mapId, rooms, true).await()
                    publishEvent(MapLaunchCleaningEvent.FinishActivity)
                } else {
                    // The robot's last known vacuum power and cleaning method are reused. With no
                    // known status, the defaults DEFAULT and UNKNOWN are sent.
                    val robotStatus = robotStateManager.robotStatus
                    robotActionCleanUseCase.execute(
                        null,
                        robotStatus?.vacuumPower ?: LocalVacuumPower.DEFAULT,
                        robotStatus?.cleaningMethod ?: LocalCleaningMethod.UNKNOWN,
                        null,
                        false
                    )
                    publishEvent(MapLaunchCleaningEvent.FinishActivity)
                }
            }
            is LaunchCleaningMode.ModeRoom -> {
                // An empty selection shows a toast and sends no cleaning.
                if (launchCleaningMode.rooms.isEmpty()) {
                    // The random id ties the shown and dismissed results to one toast, so
                    // dismissing it cannot close a later toast.
                    val toastId = UUID.randomUUID().toString()
                    publishActionResult(MapLaunchCleaningActionResult.InformationToast.NoRoomSelectedShown(toastId))
                    // The coroutine suspends for the toast duration before publishing the
                    // dismissal.
                    delay(informationToastDurationProvider.getDuration())
                    publishActionResult(MapLaunchCleaningActionResult.InformationToast.Dismissed(toastId))
                } else if (shouldShowFillCleanWaterTankDialog()) {
                    onFillCleanWaterTankDialogShown()
                    publishActionResult(
                        MapLaunchCleaningActionResult.DialogStateChanged(MapLaunchCleaningDialogState.FillCleanWaterTank)
                    )
                } else {
                    // Unlike ModeAll, the in-progress state is published only after the tank check
                    // has passed.
                    publishActionResult(
                        MapLaunchCleaningActionResult.DialogStateChanged(MapLaunchCleaningDialogState.LaunchingCleaningInProgress)
                    )
                    // Each non-null argument overrides the room's value. For example, if only
                    // vacuumPower is given, every room takes that power but keeps its own mop
                    // level, strategy and work mode.
                    val rooms = if (withManualProperties) {
                        launchCleaningMode.rooms.map { room ->
                            room.copy(
                                vacuumPower = vacuumPower ?: room.vacuumPower,
                                mopHumidificationLevel = mopHumidificationLevel ?: room.mopHumidificationLevel,
                                strategyMode = strategyMode ?: room.strategyMode,
                                workMode = workMode ?: room.workMode
                            )
                        }
                    } else {
                        // The selected rooms are copied into a List unchanged.
                        launchCleaningMode.rooms.toList()
                    }
                    // The flag is passed through as given, so the use case knows whether the room
                    // properties were overridden.
                    robotActionCleanRoomsUseCase.execute(mapId, rooms, withManualProperties).await()
                    publishEvent(MapLaunchCleaningEvent.FinishActivity)
                }
            }
            is LaunchCleaningMode.ModeSpot -> {
                publishActionResult(
                    MapLaunchCleaningActionResult.DialogStateChanged(MapLaunchCleaningDialogState.LaunchingCleaningInProgress)
                )
                // A null zone throws after the in-progress state has already been published, and
                // the failure handler then takes over.
                val temporaryZone = launchCleaningMode.temporaryZone
                    ?: throw IllegalStateException("Temporary zone is null")
                val robotStatus = robotStateManager.robotStatus
                // The strategy follows the robot's deep-mode flag. An unknown (null) status falls
                // back to NORMAL.
                val spot = temporaryZone.copy(
                    strategyMode = if (robotStatus != null && robotStatus.isDeepModeEnabled) {
                        LocalStrategyMode.DEEP
                    } else {
                        LocalStrategyMode.NORMAL
                    }
                )
                // The zone and strategy are computed before the tank check, so a null zone fails
                // even in cases where the dialog would have been shown.
                if (shouldShowFillCleanWaterTankDialog()) {
                    onFillCleanWaterTankDialogShown()
                    publishActionResult(
                        MapLaunchCleaningActionResult.DialogStateChanged(MapLaunchCleaningDialogState.FillCleanWaterTank)
                    )
                } else {
                    // The use case returns the Room built for the spot, and that room becomes the
                    // single cleaning room recorded below.
                    val room: Room = robotActionCleanSpotUseCase.execute(spot, mapId).await()
                    // The local robot state is set to cleaning this one room, with status CLEANING
                    // and battery UNCONNECTED, before the screen finishes.
                    robotStateManager.setCleaningRooms(mapId, listOf(room))
                    robotStateManager.setStatusMode(RobotStatusMode.CLEANING)
                    robotStateManager.setBatteryStatus(LocalBatteryStatus.UNCONNECTED)
                    publishEvent(MapLaunchCleaningEvent.FinishActivity)
                }
            }
        }
    }.onFailureExceptCancellation { throwable -> onLaunchCleaningFailure(throwable) }
}
