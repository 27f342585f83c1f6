/*
 * Maps untyped values to typed results, with the branch fixed by the integer passed at
 * construction, so one instance always applies the same conversion. The branches cover
 * permanent-map work: reading map names, filtering maps, wrapping results in Maybe, decoding
 * cleaning grids, turning robot status into a mode, building robot positions and merging map
 * state. Other branches build view-model action results, test map states, or write a Timber log
 * line. Each branch casts its input to the type it expects, and a value of the wrong type makes
 * that cast throw ClassCastException.
 */
package com.zensavo.dralalor.map.permanent.repository

import androidx.compose.ui.graphics.drawscope.DrawScope
import cc.branerex.robartsdk2.datatypes.CleaningGridMap
import cc.branerex.robartsdk2.datatypes.RobPose
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toMapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionViewModel
import com.zensavo.dralalor.otaupdate.OtaUpdateViewModel
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel
import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.maybe.MaybeEmpty
import timber.log.Timber

// Shared function object: caseSelector picks which of the mapping/logging bodies runs.
class PermanentMapResultMapper(val caseSelector: Int) : (Any?) -> Any? {
    /**
     * Casts to generic types such as List or Pair check only the outer class, so a wrong element
     * type shows up later, when an element is read.
     */
    override fun invoke(caseValue: Any?): Any? {
        // The shared empty Maybe is read only by branches 2 and 5, which return it instead of
        // Maybe.just when there is no value to emit.
        val empty = MaybeEmpty.INSTANCE
        when (caseSelector) {
            0 -> {
                val caseInput = caseValue as PolygonGlobalMap
                return caseInput.mapName
            }
            1 -> {
                val caseInput = caseValue as List<LocalMapInfo>
                // Keeps the permanent maps in their original order; an empty input list gives an
                // empty list.
                return caseInput.filter { it.isPermanent }
            }
            2 -> {
                val caseInput = caseValue as PolygonGlobalMap
                // Emits the map only when hasRooms() is true, so a subscriber to a map without
                // rooms completes without getting a value.
                return if (caseInput.hasRooms()) Maybe.just(caseInput) else empty
            }
            3 -> {
                val caseInput = caseValue as CleaningGridMap
                val resolution = caseInput.resolution
                // With no lower-left corner, the run block further down is skipped and the result
                // is Unavailable, even when cells were decoded.
                val leftPoint = caseInput.lowerLeft?.toMapPoint()
                val cells = caseInput.let { cm ->
                    cm.cleaned?.let { cleaned ->
                        when (resolution) {
                            // A missing resolution gives no trail points, and cellSize then falls
                            // back to 0.
                            null -> emptyList()
                            else -> {
                                val traveledPoints = mutableListOf<MapPoint>()
                                var counter = 0
                                // Reads cleaned as a row-major array, with y on the outer loop and
                                // x on the inner loop, and one counter that moves across rows. For
                                // example, sizeX 2, sizeY 2, resolution 0.5 and cleaned [1,0,0,1]
                                // give points (0,0) from counter 0 and (-0.5,0.5) from counter 3.
                                repeat(cm.sizeY ?: 0) {
                                    val y = it
                                    repeat(cm.sizeX ?: 0) {
                                        val x = it
                                        // Only the value 1 counts as cleaned; every other byte
                                        // value is skipped.
                                        if (cleaned[counter].toInt() == 1) {
                                            traveledPoints.add(
                                                MapPoint(resolution * x, resolution * y, MapPointType.TRAIL).apply {
                                                    // Negates x after scaling, matching the negation of
                                                    // the robot position in branch 6, so trail and robot
                                                    // share one horizontal orientation.
                                                    this.x = this.x * -1
                                                }
                                            )
                                        }
                                        // The counter moves on for every cell, cleaned or not, so
                                        // it stays equal to y * sizeX + x.
                                        counter++
                                    }
                                }
                                traveledPoints
                            }
                        }
                    }
                }
                // A missing mapId becomes -1 and a missing timestamp becomes 0. Because the mapId
                // is -1, branch 7 sees a mismatch against any saved map id other than -1.
                return leftPoint?.run {
                    LocalCleaningGrid(
                        mapId = caseInput.mapId?.toLong() ?: -1,
                        cellSize = resolution ?: 0.0F,
                        lowerLeft = this,
                        alreadyCleaned = cells ?: emptyList(),
                        timestamp = caseInput.timestamp ?: 0,
                        pointShape = LocalCleaningGrid.CleaningGridPointShape.SQUARE
                    )
                }.let { grid ->
                    if (grid != null) LocalCleaningGridAvailability.Available(grid)
                    else LocalCleaningGridAvailability.Unavailable
                }
            }
            4 -> {
                val caseInput = caseValue as LocalRobotStatusValidity
                // Updating reports UPGRADING and Invalid reports ERROR, so callers get a mode
                // value in every validity state.
                return when (caseInput) {
                    is LocalRobotStatusValidity.Valid -> caseInput.localRobotStatus.mode
                    is LocalRobotStatusValidity.Updating -> RobotStatusMode.UPGRADING
                    is LocalRobotStatusValidity.Invalid -> RobotStatusMode.ERROR
                }
            }
            5 -> {
                val caseInput = caseValue as Pair<List<LocalMapInfo>, Long?>
                // Returns the map whose id matches only when that map is not permanent. A null id,
                // no match, or a permanent match each give the empty Maybe. For example, an id of
                // 7 that matches a temporary map emits that map.
                return caseInput.let { (maps, idMap) ->
                    maps.firstOrNull { idMap != null && it.mapId == idMap }
                }?.let { if (!it.isPermanent) Maybe.just(it) else empty } ?: empty
            }
            6 -> {
                val caseInput = caseValue as RobPose
                Timber.Forest.d(
                    "Branerex # GetCurrentRobotPosition # mapId: ${caseInput.mapId}, x: ${caseInput.pose?.vertex?.x}, y: ${caseInput.pose?.vertex?.y}"
                )
                return caseInput.run {
                    // The position is reported as Available even when pose is null; x and y then
                    // default to 0, heading to 0, and the timestamp is always 0L.
                    LocalRobotPositionAvailability.Available(
                        LocalRobotPosition(
                            mapId?.toLong() ?: -1,
                            MapPoint(
                                pose?.vertex?.x ?: 0.0F,
                                pose?.vertex?.y ?: 0.0F
                            ).apply {
                                // Mirrors x in the same way as the cleaning-grid points in branch
                                // 3.
                                x *= -1
                            },
                            pose?.heading ?: 0.0F,
                            0L
                        )
                    )
                }
            }
            7 -> {
                val caseInput = caseValue as Triple<CurrentMapState, LocalCleaningGridAvailability, LocalRobotPositionAvailability>
                return caseInput.run {
                    val currentMapState = first
                    val cleaningGridAvailability = second
                    val robotPositionAvailability = third

                    // The check runs only when the grid is Available and the state is Saved; in
                    // all other combinations a mismatch between ids is not checked.
                    if (cleaningGridAvailability is LocalCleaningGridAvailability.Available
                        && currentMapState is CurrentMapState.Available.Saved
                        && cleaningGridAvailability.cleaningGrid.mapId != currentMapState.currentPermanentMap.mapId
                    ) {
                        // Throwing here ends a reactive stream with an error, rather than drawing
                        // a grid over the wrong map.
                        throw IllegalStateException("Cleaning grid map ID is different from the robot current map ID")
                    }

                    // Only a saved map takes the new grid and position; every other state is
                    // returned unchanged, and both availabilities are dropped.
                    when (currentMapState) {
                        is CurrentMapState.Available.Saved ->
                            currentMapState.copy(
                                cleaningGridAvailability = cleaningGridAvailability,
                                robotPositionAvailability = robotPositionAvailability
                            )
                        is CurrentMapState.Available.Unsaved,
                        is CurrentMapState.Available.NoMap,
                        is CurrentMapState.Available.Error,
                        is CurrentMapState.WaitingNew,
                        is CurrentMapState.Unavailable -> currentMapState
                    }
                }
            }
            8 -> {
                val caseInput = caseValue as Throwable
                // Logs the error with its throwable attached, and returns the logging call's
                // result rather than a mapped value.
                return Timber.Forest.d("Branerex # ObserveCurrentMapInLiveMode # Error: $caseInput", caseInput)
            }
            9 -> {
                val caseInput = caseValue as LocalCleaningGridAvailability
                return Timber.Forest.d("Branerex # ObserveCleaningGrid # cleaningGridAvailability: $caseInput")
            }
            10 -> {
                val caseInput = caseValue as CurrentMapState
                // WaitingNew passes this test, unlike branch 11, which rejects it.
                return caseInput !is CurrentMapState.Unavailable
            }
            11 -> {
                val caseInput = caseValue as CurrentMapState
                // True for every Available subtype, including NoMap and Error; false for
                // WaitingNew and Unavailable.
                return when (caseInput) {
                    is CurrentMapState.Available -> true
                    is CurrentMapState.WaitingNew , is CurrentMapState.Unavailable -> false
                }
            }
            12 -> {
                val caseInput = caseValue as Throwable
                return Timber.Forest.e("Error while trying to fetch the current temporary map : $caseInput")
            }
            13 -> {
                val caseInput = caseValue as MapExplorationIntroductionContract.MapExplorationIntroductionState
                // RequirementState maps to 0 and AdviceState maps to 1.
                return when (caseInput) {
                    is MapExplorationIntroductionContract.MapExplorationIntroductionState.RequirementState -> 0
                    is MapExplorationIntroductionContract.MapExplorationIntroductionState.AdviceState -> 1
                }
            }
            14 -> {
                val caseInput = caseValue as Boolean
                // Wraps the boolean as the work-mode availability flag of a room-registration
                // result.
                return PermanentMapRoomEditionViewModel.PermanentMapRoomEditionActionResult.RoomFieldRegistered(
                    isWorkModeAvailable = caseInput
                )
            }
            15 -> {
                val caseInput = caseValue as Throwable
                return Timber.Forest.d("MultiProduct # FetchProducts # An error occurred while fetching products: $caseInput")
            }
            16 -> {
                // Only checks the type before returning Unit; nothing is drawn.
                caseValue as DrawScope
                return Unit
            }
            17 -> {
                val caseInput = caseValue as Throwable
                return Timber.Forest.d("OtaUpdate # StartUpdate # An error occurred while waiting for first updating status: $caseInput")
            }
            18 -> {
                val caseInput = caseValue as OtaUpdateViewModel.OtaUpdateActionResult
                return Timber.Forest.d("OtaUpdate # StartUpdate # Available OTA Update after timeout is $caseInput")
            }
            19 -> {
                // Runs the cast for its type check; the Disposable itself is not used, and the
                // branch just logs that observation has started.
                caseValue as Disposable
                return Timber.Forest.d("OtaUpdate # Requirements # Observing Robot Status")
            }
            20 -> {
                val caseInput = caseValue as Throwable
                return Timber.Forest.e("Ota Update # Save Ota optional update last requested date # Error while saving data : $caseInput")
            }
            21 -> {
                val caseInput = caseValue as Throwable
                return Timber.Forest.e("Ota Update # Clear ota update last requested date # Error while clearing data : $caseInput")
            }
            22 -> {
                val caseInput = caseValue as Throwable
                return Timber.Forest.e("PairingResourcesGetter # getPairingVideoUrl # Fail to fetch pairing video URL, error: $caseInput")
            }
            23 -> {
                // Checks the type and returns Unit without reading the item.
                caseValue as RecognizedObjectPreferenceItem
                return Unit
            }
            24 -> {
                val caseInput = caseValue as List<RecognizedObjectPreferenceItem>
                // Passes the list on as given, including an empty list.
                return RecognizedObjectsDetailViewModel.RecognizedObjectsDetailActionResult.RecognizedObjectsRetrieved(caseInput)
            }
            25 -> {
                val caseInput = caseValue as Throwable
                return Timber.Forest.e("FCM # Fail to Send FCM Token to IoT platform: $caseInput")
            }
            26 -> {
                // The boolean is checked by the cast and then ignored; branch 27 does the same.
                caseValue as Boolean
                return Unit
            }
            27 -> {
                caseValue as Boolean
                return Unit
            }
            28 -> {
                val caseInput = caseValue as Throwable
                return Timber.Forest.e("CarpetSettings # An error occurred when toggling Avoid Carpets # $caseInput")
            }
            else -> {
                // Every selector that has no branch of its own, negative ones included, ends here
                // and expects a Throwable.
                val caseInput = caseValue as Throwable
                return Timber.Forest.e("CarpetSettings # An error occurred when showing error message # $caseInput")
            }
        }
    }
}
