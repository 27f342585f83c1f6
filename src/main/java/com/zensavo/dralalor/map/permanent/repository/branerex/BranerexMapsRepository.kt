package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface BranerexMapsRepository {
    /**
     * Each method takes the target appliance. The delay-based methods build timed chains, so
     * nothing runs until they are subscribed.
     */
    fun updateMaps(appliance: AspiIotAppliance): Completable

    fun getMapIds(appliance: AspiIotAppliance): Single<List<PolygonGlobalMap>>

    fun getMapInfos(appliance: AspiIotAppliance): Single<List<LocalMapInfo>>

    fun getCurrentMap(appliance: AspiIotAppliance): Maybe<PolygonGlobalMap>

    /**
     * This is a ref-counted stream: subscribers share one upstream while at least one of them is
     * subscribed.
     */
    fun observeMaps(appliance: AspiIotAppliance): Observable<CurrentMapState>

    fun refreshMapsWithDelay(appliance: AspiIotAppliance, mapId: Long): Completable

    fun deleteMapAfterDelay(appliance: AspiIotAppliance, mapId: Long): Completable

    fun delayCompletion(mapId: Long): Completable

    /**
     * Stops polling the robot's maps. [observeMaps] is ref-counted: its polling stops once its
     * last subscriber is disposed, so there is nothing more to stop by default.
     */
    fun deactivatePoller() {}
}
