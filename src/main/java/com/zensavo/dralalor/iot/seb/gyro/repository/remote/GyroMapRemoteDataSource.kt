/*
 * Declares how a gyro map is fetched remotely by map id, emitted once as an RxJava Single.
 */
package com.zensavo.dralalor.iot.seb.gyro.repository.remote

import com.zensavo.dralalor.iot.seb.gyro.repository.model.dcpmodel.DcpGyroMap
import io.reactivex.Single

interface GyroMapRemoteDataSource {
    fun fetchMap(numberOfRowsPerPage: Int, mapId: String): Single<DcpGyroMap>
}
