/*
 * Declares rotation of a stored map for one appliance.
 */
package com.zensavo.dralalor.map.permanent.usecase

interface RotateMapUseCase {
    fun rotateMap(mapId: Long, iotApplianceId: String)
}
