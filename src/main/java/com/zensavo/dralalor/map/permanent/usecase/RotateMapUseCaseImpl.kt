/*
 * Rotates a permanent map by a fixed quarter turn. It adds the angle to the stored per-map
 * rotation, writes the updated angle table back to preferences and marks the map for resync in the
 * repository. Then, if the map is the one currently shown, it rotates the in-memory data. That
 * step rewrites the recognized-objects relay and, for a saved map state, the global map, the
 * cleaning grid and the robot position, each by the same angle, and leaves every other map state
 * as it is.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.manager.MapRotationHelper
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.polygon.utils.PolygonMapDataUtils

class RotateMapUseCaseImpl(
    private val permanentGlobalMapRepository: PermanentGlobalMapRepository,
) : RotateMapUseCase {

    override fun rotateMap(mapId: Long, iotApplianceId: String) {
        // Angles accumulate, so a stored value of PI/2 becomes PI after one more call; the sum is
        // not reduced to a single turn here.
        val valueToSave = GSPermanentMapPrefHelper.getDoubleValue(mapId, iotApplianceId) + ANGLE_TO_ROTATE

        GSGenericPrefHelper.loadMapFromPref()
            .apply {
                // The key is the appliance id followed by the map id, so the same map id on
                // another appliance keeps its own angle.
                put(iotApplianceId + mapId, valueToSave)
            }.run {
                // The whole loaded table is written back under this preference name, so its other
                // entries are kept.
                GSGenericPrefHelper.writeToPref(this, "curent_angle_applied_from_map_id")
            }

        // The saved angle and the sync update come before the current-map check, so they apply
        // even when this map is not the one on screen.
        permanentGlobalMapRepository.updateLastSync(mapId, iotApplianceId)

        // rotate local maps
        CurrentMapsDataManager.instance.also { currentMapsDataManager ->
            if (currentMapsDataManager.getCurrentMapId() == mapId) {
                currentMapsDataManager.getCurrentMap()?.let { currentMap ->
                    currentMap.mapId
                        .takeIf { it == currentMapsDataManager.getCurrentMapId() }
                        ?.let {
                            // A missing object list is treated as empty before rotation, so the
                            // relay is set here either way.
                            currentMapsDataManager.recognizedObjectsRelay.also { recognizedObjectsRelay ->
                                recognizedObjectsRelay.getValue().orEmpty().let { currentRecognizedObjects ->
                                    recognizedObjectsRelay.setValue(
                                        MapRotationHelper.rotateRecognizedObjects(
                                            currentRecognizedObjects,
                                            ANGLE_TO_ROTATE,
                                        ),
                                    )
                                }
                            }
                            // Only a Saved state is rebuilt; each other state listed below is left
                            // untouched.
                            currentMapsDataManager.mapStateRelay.also { relay ->
                                relay.getValue()?.let { currentMapState ->
                                    when (currentMapState) {
                                        is CurrentMapState.Available.Saved -> {
                                            relay.setValue(
                                                CurrentMapState.Available.Saved(
                                                    currentPermanentMap = MapRotationHelper.rotateGlobalMap(
                                                        currentMapState.currentPermanentMap,
                                                        ANGLE_TO_ROTATE,
                                                    ),
                                                    cleaningGridAvailability = when (val localCleaningGridAvailability = currentMapState.cleaningGridAvailability) {
                                                        is LocalCleaningGridAvailability.Available -> {
                                                            // An available grid is replaced by a rotated one,
                                                            // while an unavailable grid is reused unchanged.
                                                            LocalCleaningGridAvailability.Available(
                                                                MapRotationHelper.rotateCleaningGrid(
                                                                    localCleaningGridAvailability.cleaningGrid,
                                                                    ANGLE_TO_ROTATE,
                                                                    false,
                                                                ),
                                                            )
                                                        }
                                                        is LocalCleaningGridAvailability.Unavailable -> {
                                                            localCleaningGridAvailability
                                                        }
                                                    },
                                                    robotPositionAvailability = when (
                                                        val localRobotPositionAvailability = currentMapState.robotPositionAvailability
                                                    ) {
                                                        is LocalRobotPositionAvailability.Available -> {
                                                            // Only the position field of the robot position is
                                                            // rotated; its other fields are copied as they are.
                                                            LocalRobotPositionAvailability.Available(
                                                                localRobotPositionAvailability.robotPosition.copy(
                                                                    position = PolygonMapDataUtils.rotate(
                                                                        localRobotPositionAvailability.robotPosition.position,
                                                                        ANGLE_TO_ROTATE,
                                                                    ),
                                                                ),
                                                            )
                                                        }
                                                        is LocalRobotPositionAvailability.Unavailable -> {
                                                            localRobotPositionAvailability
                                                        }
                                                    },
                                                ),
                                            )
                                        }
                                        is CurrentMapState.Available.Error,
                                        is CurrentMapState.Available.NoMap,
                                        is CurrentMapState.Available.Unsaved,
                                        is CurrentMapState.Unavailable,
                                        is CurrentMapState.WaitingNew,
                                        -> Unit
                                    }
                                }
                            }
                        }
                }
            }
        }
    }
}
