/*
 * Declares the local cache for permanent global maps, kept per appliance id. Every write returns a
 * CompletableSubscribeOn, while getMaps and getMap return their result directly and can return
 * null.
 */
package com.zensavo.dralalor.map.permanent.repository.local

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.reactivex.internal.operators.completable.CompletableSubscribeOn

interface PermanentGlobalMapLocalDataSource {
    fun deleteMap(mapId: Long, iotApplianceId: String): CompletableSubscribeOn
    fun saveMap(polygonGlobalMap: PolygonGlobalMap): CompletableSubscribeOn
    /**
     * In the implementation, null means no fetch info or no cached map for that appliance, which
     * is different from an empty list.
     */
    fun getMaps(iotApplianceId: String): ArrayList<PolygonGlobalMap>?
    fun destroy()
    fun clearAll(): CompletableSubscribeOn
    fun saveMaps(polygonGlobalMaps: List<PolygonGlobalMap>): CompletableSubscribeOn
    fun saveFetchInfo(mapsCount: Int, timestamp: Long, iotApplianceId: String): CompletableSubscribeOn
    fun renameMap(mapId: Long, iotApplianceId: String, name: String): CompletableSubscribeOn
    fun getMap(mapId: Long, iotApplianceId: String): PolygonGlobalMap?
    fun deleteRoom(roomId: Int, mapId: Long, iotApplianceId: String): CompletableSubscribeOn
    fun updateRooms(iotApplianceId: String, mapId: Long, rooms: List<Room>): CompletableSubscribeOn
}
