package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

import io.reactivex.Observable
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.maybe.MaybeOnErrorComplete
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.internal.operators.single.SingleMap

/**
 * Remote access to Tuya maps, status and devices; the return types expose Rx operator classes
 * directly.
 */
interface TuyaMapRemoteDataSource {
    fun getCleaningHistory(): MaybeOnErrorComplete<*>
    fun observeStatus(): ObservableDoOnEach<*>
    fun removeMap(mapId: String)
    /**
     * creator is called only when no map with mapId exists.
     */
    fun getMapOrCreate(mapId: String, creator: () -> Any?): SingleDoOnSuccess<*>
    /**
     * dpCode selects the data point, and value is the string payload written to it.
     */
    fun sendCommand(appliance: AspiIotAppliance, dpCode: Int, value: String): CompletableCreate
    fun getMapById(mapId: Long): SingleFlatMapMaybe<*, *>
    fun observeDevices(): ObservableMap<*, *>
    fun getLastUpdateTime(): Long
    fun disconnect(): CompletableFromAction
    fun observeRooms(): ObservableMap<*, *>
    fun deleteMapById(mapId: Long): SingleFlatMapMaybe<*, *>
    fun refresh()
    fun observeAppliance(appliance: AspiIotAppliance): Observable<*>
    fun onDestroy()
    fun observeMapUpdates(): ObservableMap<*, *>
    fun getMapSnapshot(appliance: AspiIotAppliance): SingleMap<*, *>
}
