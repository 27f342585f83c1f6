/*
 * Builds the Completable that deletes a saved map, with the robot-side steps first and the local
 * delete last. Mode 0 receives a cloud map id. A real id sends the robot commands, disconnects the
 * permanent remote source and deletes the local map. Int.MIN_VALUE instead reads the active map
 * and hands it to a mode 1 instance, wrapped in MappedSourceFunction with switch 3. Mode 1
 * receives that map and goes ahead only when it is the map being deleted.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class MapDeleteFunction private constructor(
    private val mode: Int,
    private val mapId: Long,
    private val repository: TuyaMapsRepositoryImpl,
    private val mapName: String
    ) : Function1<Any, Completable> {
    /**
     * Mode 0 entry point, whose input is a cloud map id.
     */
    constructor(
        repository: TuyaMapsRepositoryImpl,
        mapName: String,
        mapId: Long
    ) : this(0, mapId, repository, mapName)

    /**
     * Mode 1 entry point, whose input is a PolygonGlobalMap; only the parameter order tells it
     * apart from the other constructor.
     */
    constructor(
        mapId: Long,
        repository: TuyaMapsRepositoryImpl,
        mapName: String
    ) : this(1, mapId, repository, mapName)

    override fun invoke(
        o: Any
    ): Completable {
        return when (mode) {
            0 -> {
                // The input must be an Int here, or a ClassCastException is thrown before any
                // Completable is built.
                when (val cloudMapId = o as Int) {
                    // No cloud map id known: only the current map may be deleted
                    Int.MIN_VALUE -> repository
                        .getActiveMap()
                        .toSingle()
                        .flatMapCompletable(
                            MappedSourceFunction(
                                3,
                                MapDeleteFunction(
                                    mapId,
                                    repository,
                                    mapName
                                )
                            ) as Function<Any, CompletableSource>
                        )
                    else -> repository.tuyaCommandsSender
                        .setFanSpeed(cloudMapId)
                        .andThen(repository.tuyaCommandsSender.resumeCleaning())
                        .andThen(
                            repository.mapPermanentRemoteDataSource.disconnect()
                                .andThen(repository.mapLocalDataSource.deleteMap(mapId, mapName))
                        )
                }
            }
            else -> {
                val map = o as PolygonGlobalMap
                when {
                    // Example: deleting map 7 while the active map is 7 resets, disconnects and
                    // deletes it locally; with active map 3 the result is an
                    // IllegalArgumentException error and nothing is sent.
                    map.mapId == mapId -> {
                        // Because each step is chained with andThen, the disconnect starts only
                        // after resetMap completes, and the local delete only after the
                        // disconnect.
                        repository
                            .tuyaCommandsSender
                            .resetMap()
                            .andThen(
                                repository.mapPermanentRemoteDataSource.disconnect()
                                    .andThen(
                                        repository.mapLocalDataSource
                                            .deleteMap(mapId, mapName)
                                    )
                            )
                    }
                    else -> Completable.error(IllegalArgumentException(
                            "Tuya # Delete Map # could not delete a map " +
                                "(mapId=$mapId) without its cloudMapId " +
                                "moreover when it is not the current map"
                        ))
                    }
                }
            }
    }
}
