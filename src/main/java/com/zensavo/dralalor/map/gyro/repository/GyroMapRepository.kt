package com.zensavo.dralalor.map.gyro.repository

import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap

import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue

/**
 * Supplies gyro maps converted to the shared model.
 */
interface GyroMapRepository {

    /**
     * Considering a mapId, attempts to retrieve a GlobalMap.
     *
     * @param mapId      String, represents the id of the map to retrieve.
     * @param index      Int, index passed along with the map id.
     */
    @CheckReturnValue
    fun getGyroMap(mapId: String, index: Int): Single<GyroGlobalMap>
}
