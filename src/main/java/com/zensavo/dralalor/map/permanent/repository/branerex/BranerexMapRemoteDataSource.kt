/*
 * Declares the robot map operations that the repository layer calls. Each one is returned as an Rx
 * source that has not started yet: a SingleCreate for queries that yield a value, and a
 * CompletableCreate for commands that only need acknowledging.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.datatypes.CleaningGridMap
import cc.branerex.robartsdk2.datatypes.MapInfos
import cc.branerex.robartsdk2.datatypes.RobPose
import cc.branerex.robartsdk2.internal.data.FeatureMap
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.single.SingleCreate

interface BranerexMapRemoteDataSource {
    fun getCleaningGrid(): SingleCreate<CleaningGridMap>

    fun getFeatureMap(): SingleCreate<FeatureMap>

    fun computeSuggestedNoGoZones(mapId: Int): CompletableCreate

    fun getCurrentMapId(): SingleCreate<Int>

    /**
     * Typed as SingleCreate<*> because the value arrives through an Any-typed emitter in
     * MapCommandOnSubscribe, so callers must cast the result to the area type themselves.
     */
    fun getAreasFromMapId(mapId: Int): SingleCreate<*>

    fun getTopoMapFromMapId(mapId: Int): SingleCreate<*>

    /** The topo map of [mapId], whose edges are its doors. */
    fun fetchDoors(mapId: Int): SingleCreate<*> = getTopoMapFromMapId(mapId)

    fun getTileMapFromMapId(mapId: Int): SingleCreate<*>

    fun getRobotPosition(): SingleCreate<RobPose>

    fun saveTemporaryMap(mapId: Int): CompletableCreate

    fun deleteMap(mapId: Int): CompletableCreate

    fun getAllMapsInfo(): SingleCreate<MapInfos>
}
