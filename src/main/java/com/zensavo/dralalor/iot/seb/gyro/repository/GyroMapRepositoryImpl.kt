/*
 * Loads one remote gyro map and turns it into the shared PixelizedGlobalMap model by wrapping the
 * remote data source's fetch in RxJava's SingleMap.
 */
package com.zensavo.dralalor.iot.seb.gyro.repository

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.iot.seb.gyro.repository.remote.GyroMapRemoteDataSource
import com.zensavo.dralalor.iot.seb.gyro.repository.model.dcpmodel.DcpGyroMap
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.map.common.model.MapPoint
import io.reactivex.internal.operators.single.SingleMap
import timber.log.Timber

class GyroMapRepositoryImpl(
    private val remoteDataSource: GyroMapRemoteDataSource
) : GyroMapRepository {

    override fun getGyroMap(apiVersion: Int, iotApplianceId: String, mapId: String): SingleMap<*, PixelizedGlobalMap> {
        Timber.i("getGyroMap...")
        // The remote map comes without the appliance id; its points keep their index, y is negated.
        return SingleMap<DcpGyroMap, PixelizedGlobalMap>(remoteDataSource.fetchMap(apiVersion, mapId)) { remoteMap ->
            PixelizedGlobalMap(iotApplianceId, remoteMap.mapId.toLong(), remoteMap.timestamp, map = remoteMap.map.map { point ->
                MapPoint(point.x.toFloat(), -point.y.toFloat(), MapPointType.values().firstOrNull { it.typeId == point.type } ?: MapPointType.UNKNOWN, point.index)
            })
        }
    }
}
