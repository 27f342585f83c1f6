package com.zensavo.dralalor.map.gyro.repository.remote

import com.zensavo.dralalor.map.gyro.repository.model.dcpmodel.DcpGyroMap

import io.reactivex.Single

/**
 * Remote data source of the gyro maps
 */
interface GyroMapRemoteDataSource {

    /**
     * Get the gyro map with specific map Id
     */
    fun getGyroMap(mapId: String, index: Int): Single<DcpGyroMap>
}
