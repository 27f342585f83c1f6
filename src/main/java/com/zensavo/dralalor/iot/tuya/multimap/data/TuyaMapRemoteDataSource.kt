/*
 * Declares the remote map source for the multimap data layer. Most calls return RxJava types,
 * while removeMap, refresh and onDestroy return nothing and getLastUpdateTime returns a plain
 * Long.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSourceImpl.PermanentMapData
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Remote access to Tuya maps, status and devices.
 */
interface TuyaMapRemoteDataSource {
    fun getCleaningHistory(): Maybe<PolygonGlobalMap>
    fun observeStatus(): Observable<TuyaMap>
    /**
     * Map ids are String here and in getMapOrCreate, but Long in getMapById and deleteMapById.
     */
    fun removeMap(mapId: String)
    /**
     * The creator lambda supplies PolygonGlobalMap items, and the result is a list of
     * PermanentMapData, a type nested in TuyaMapRemoteDataSourceImpl.
     */
    fun getMapOrCreate(mapId: String, creator: () -> Iterable<PolygonGlobalMap>): Single<List<PermanentMapData>>
    fun sendCommand(appliance: AspiIotAppliance, dpCode: Int, value: String): Completable
    fun getMapById(mapId: Long): Maybe<TuyaCloudMapsSubDataSource.CloudMapHistoryBeanValidity.Valid>
    fun observeDevices(): Observable<*>
    fun getLastUpdateTime(): Long
    fun disconnect(): Completable
    fun observeRooms(): Observable<CurrentMapState>
    fun deleteMapById(mapId: Long): Maybe<Int>
    fun refresh()
    fun observeAppliance(appliance: AspiIotAppliance): Observable<*>
    fun onDestroy()
    fun observeMapUpdates(): Observable<*>
    fun getMapSnapshot(appliance: AspiIotAppliance): Single<*>
}
