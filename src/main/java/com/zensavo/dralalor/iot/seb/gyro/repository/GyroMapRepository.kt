/*
 * Declares the one call that loads a gyro map, as a mapped Single, for an appliance, API version
 * and map id.
 */
package com.zensavo.dralalor.iot.seb.gyro.repository

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import io.reactivex.internal.operators.single.SingleMap

interface GyroMapRepository {

    fun getGyroMap(
        apiVersion: Int,
        iotApplianceId: String,
        mapId: String
    ): SingleMap<*, PixelizedGlobalMap>
}
