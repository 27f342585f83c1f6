/*
 * Declares the read operations for the robot's maps, its position, feature map and cleaning grid,
 * each returned as an RxJava Single so that failures arrive through onError rather than as thrown
 * exceptions. Every method carries @CheckReturnValue, so static analysis flags a call whose Single
 * is dropped. Map ids passed in are the mapId values of the LocalMapInfo entries from
 * getAllMapsInfo.
 */
package com.zensavo.dralalor.map.permanent.repository

import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Door
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalFeatureMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalTileMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue

/**
 * Repository used to access the permanent maps
 */
interface PermanentMapRepository {

    @CheckReturnValue
    fun getAllPermanentMaps(): Single<List<PermanentGlobalMap>>

    /**
     * Temporary maps are the map info entries whose isPermanent flag is false.
     */
    @CheckReturnValue
    fun getAllTemporaryMaps(): Single<List<PermanentGlobalMap>>

    @CheckReturnValue
    fun getAllMapsInfo(): Single<List<LocalMapInfo>>

    @CheckReturnValue
    fun getDoorsFromMapId(mapId: Long): Single<List<Door>>

    /**
     * Fails when the robot holds no map of the given id.
     */
    @CheckReturnValue
    fun getPermanentGlobalMapFromMapId(mapId: Long): Single<PermanentGlobalMap>

    @CheckReturnValue
    fun getRobotPosition(): Single<LocalRobotPosition>

    @CheckReturnValue
    fun getRoomsFromMapId(mapId: Long): Single<List<Room>>

    /**
     * As with the global map, a tile map the robot doesn't hold fails the Single.
     */
    @CheckReturnValue
    fun getTileMapFromMapId(mapId: Long): Single<LocalTileMap>

    @CheckReturnValue
    fun getFeatureMap(): Single<LocalFeatureMap>

    /**
     * The implementation uses this id to choose which global map gets the current flag.
     */
    @CheckReturnValue
    fun getCurrentMapId(): Single<Long>

    @CheckReturnValue
    fun getCleaningGrid(): Single<PMCleaningGrid>
}
