package com.zensavo.dralalor.iot.seb.gyro.repository

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.iot.seb.gyro.repository.remote.GyroMapRemoteDataSource
import io.reactivex.internal.operators.single.SingleMap
import timber.log.Timber

class GyroMapRepositoryImpl(
    private val remoteDataSource: GyroMapRemoteDataSource
) : GyroMapRepository {

    override fun getGyroMap(apiVersion: Int, iotApplianceId: String, mapId: String): SingleMap<*, PixelizedGlobalMap> {
        Timber.i("getGyroMap...")
        // The remote map comes without the appliance id, so it is set on a copy before emission.
        return SingleMap<PixelizedGlobalMap, PixelizedGlobalMap>(remoteDataSource.fetchMap(apiVersion, mapId)) {
            it.copy(iotApplianceId = iotApplianceId)
        }
    }
}
