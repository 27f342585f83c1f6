package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletablePeek
import io.reactivex.internal.operators.maybe.MaybePeek
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

/**
 * Map operations for a Tuya appliance: fetching, renaming, cleaning, walls and sync.
 */
interface TuyaMapsRepository {
    fun fetchMapData(appliance: AspiIotAppliance): Single<*>
    fun renameRoom(id: Long, name: String): CompletablePeek
    fun getActiveMap(): MaybePeek<*>
    fun observeMaps(): Observable<*>
    fun clearMap(mapId: String)
    /**
     * appliance may be null; repeat is the number of passes over the room.
     */
    fun startCleaningRoom(appliance: AspiIotAppliance?, mapId: Long, roomId: Int, repeat: Int): CompletableAndThenCompletable
    fun renameMap(appliance: AspiIotAppliance, mapId: Long, newName: String): SingleFlatMapCompletable<*>
    fun loadRoomMap(appliance: AspiIotAppliance, room: Room): SingleFlatMap<*, *>
    fun observeRoomChanges(): ObservableDistinctUntilChanged<*, *>
    fun deleteMap(mapId: Long): CompletableAndThenCompletable
    /**
     * index picks a map by position, not by id.
     */
    fun fetchMapByIndex(appliance: AspiIotAppliance, index: Int): SingleFlatMapCompletable<*>
    fun createVirtualWall(
        appliance: AspiIotAppliance,
        mapId: Long,
        wallId: Int,
        pointStart: MapPoint,
        pointEnd: MapPoint
    ): SingleFlatMapCompletable<*>

    fun saveRoom(mapAppliance: AspiIotAppliance, room: Room): SingleFlatMap<*, *>
    fun getMapByName(mapName: String): Single<*>
    fun observeCurrentMap(): CompletablePeek
    fun onDestroy(): CompletablePeek
    fun syncMaps(appliance: AspiIotAppliance): CompletableAndThenCompletable
    /**
     * A null appliance is allowed here as well.
     */
    fun clearAllMaps(appliance: AspiIotAppliance?): CompletablePeek
}
