/*
 * Fetches a gyro map from the remote data source and converts the raw response into the shared
 * GyroGlobalMap model, logging each request at verbose level.
 */
package com.zensavo.dralalor.map.gyro.repository

import com.zensavo.dralalor.map.gyro.repository.model.dcpmodel.DcpGyroMap
import com.zensavo.dralalor.map.gyro.repository.model.mapper.toSharedModel
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap
import com.zensavo.dralalor.map.gyro.repository.remote.GyroMapRemoteDataSource

import io.reactivex.Single

import timber.log.Timber

class GyroMapRepositoryImpl(private val remoteDataSource: GyroMapRemoteDataSource) : GyroMapRepository {

    override fun getGyroMap(mapId: String, index: Int): Single<GyroGlobalMap> {
        Timber.v("getGyroMap...")
        // The conversion runs only when the Single succeeds, so errors from the data source reach
        // subscribers unchanged.
        return remoteDataSource.getGyroMap(mapId, index).map(DcpGyroMap::toSharedModel)
    }
}
