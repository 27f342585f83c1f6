/*
 * Holds three repository-backed steps chosen by caseIndex. Index 0 turns a quick-mapping flag into
 * a command from tuyaCommandsSender. Index 1 triggers a refresh of the permanent remote data
 * source. Every other index adds a locally stored map name to a CurrentMapState.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import kotlin.NoWhenBranchMatchedException

class TuyaMapStateFunction(
    private val repository: TuyaMapsRepositoryImpl,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val isQuickMappingAvailable = p1 as Boolean
                // True starts room cleaning and false resets the map.
                return if (isQuickMappingAvailable) {
                    repository.tuyaCommandsSender
                        .startRoomCleaning()
                } else {
                    repository.tuyaCommandsSender
                        .resetMap()
                }
            }
            1 -> {
                // The refresh result is dropped; this branch falls through to return Unit.
                repository.mapPermanentRemoteDataSource.refresh()
            }
            else -> {
                var currentMapState = p1 as CurrentMapState
                if (currentMapState is CurrentMapState.Available.Saved) {
                    val savedMap = currentMapState.currentPermanentMap
                    val fullyEditedMaps: PermanentGlobalMapLocalDataSource =
                        repository.mapLocalDataSource
                    val mapId = savedMap.mapId
                    val iotApplianceId = savedMap.iotApplianceId
                    // A non-empty local name wins over the remote one, while a missing local map
                    // or an empty name keeps savedMap.mapName, e.g. local "Kitchen" replaces "Map
                    // 1" but local "" keeps "Map 1".
                    currentMapState = currentMapState.copy(
                        currentPermanentMap = savedMap.copy(
                            mapName = fullyEditedMaps.getMap(mapId, iotApplianceId)
                                ?.mapName
                                ?.takeIf { it.isNotEmpty() }
                                ?: savedMap.mapName,
                        ),
                    )
                } else if (currentMapState !is CurrentMapState.Available.Unsaved &&
                    currentMapState !is CurrentMapState.Available.NoMap &&
                    currentMapState !is CurrentMapState.Available.Error &&
                    currentMapState !is CurrentMapState.Unavailable &&
                    currentMapState !is CurrentMapState.WaitingNew
                ) {
                    // The five other known states pass through unchanged; only a subtype not
                    // listed here reaches this exception.
                    throw NoWhenBranchMatchedException()
                }
                return currentMapState
            }

        }
        return Unit
    }
}
