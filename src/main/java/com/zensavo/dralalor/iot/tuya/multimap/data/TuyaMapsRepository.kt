/*
 * Declares the app-facing operations on maps, rooms and virtual walls, many of them tied to an
 * AspiIotAppliance. Results are RxJava types, and several use wildcard types such as Single<*>,
 * Maybe<*> or Observable<*>, so callers must cast what they receive. clearMap is the only call
 * that returns nothing.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface TuyaMapsRepository {
    fun fetchMapData(appliance: AspiIotAppliance): Single<*>
    fun renameRoom(id: Long, name: String): Completable
    fun getActiveMap(): Maybe<*>
    fun observeMaps(): Observable<*>
    fun clearMap(mapId: String)
    /**
     * mapId is a Long here, while clearMap takes its map id as a String.
     */
    fun startCleaningRoom(appliance: AspiIotAppliance, mapId: Long, roomId: Int, repeat: Int): Completable
    fun renameMap(appliance: AspiIotAppliance, mapId: Long, newName: String): Completable
    fun loadRoomMap(appliance: AspiIotAppliance, room: Room): Single<*>
    fun observeRoomChanges(): Observable<*>
    fun deleteMap(mapId: Long): Completable
    fun fetchMapByIndex(appliance: AspiIotAppliance, index: Int): Completable
    fun createVirtualWall(
        appliance: AspiIotAppliance,
        mapId: Long,
        wallId: Int,
        pointStart: MapPoint,
        pointEnd: MapPoint
    ): Completable

    fun saveRoom(mapAppliance: AspiIotAppliance, room: Room): Single<*>
    fun getMapByName(mapName: String): Single<*>
    fun observeCurrentMap(): Completable
    /**
     * Returns a Completable, unlike TuyaMapRemoteDataSource.onDestroy, which returns nothing.
     */
    fun onDestroy(): Completable
    fun syncMaps(appliance: AspiIotAppliance): Completable
    fun clearAllMaps(appliance: AspiIotAppliance): Completable
}
