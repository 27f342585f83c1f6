/*
 * Exposes permanent-map state: all maps keyed by Long id, a writable current map id, and RxJava
 * streams of map ids, robot position availability and cleaning grids.
 */
package com.zensavo.dralalor.map.permanent.manager

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap

import io.reactivex.Observable

interface PermanentMapDataSource {

    val allPermanentMaps: Map<Long, PermanentGlobalMap>
    var currentMapId: Long

    val mapIdObservable: Observable<Long>
    val robotPositionObservable: Observable<PermanentMapDataManager.LocalRobotPositionAvailability>
    val robotCleaningGridObservable: Observable<PMCleaningGrid>

}
