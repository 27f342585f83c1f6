/*
 * Converts raw gyro maps and points into the shared map model, flipping the y axis and attaching
 * the same fixed docking pose to every map.
 */
package com.zensavo.dralalor.map.gyro.repository.model.mapper

import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.gyro.repository.model.dcpmodel.DcpGyroMap
import com.zensavo.dralalor.iot.seb.gyro.repository.model.dcpmodel.DcpGyroPoint
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType

/**
 * mapId must hold a numeric string, because toLong throws NumberFormatException otherwise.
 */
fun DcpGyroMap.toSharedModel(): GyroGlobalMap {
    return GyroGlobalMap(
        mapId.toLong(),
        timestamp,
        getGyroDockingPose(),
        map.map { it.toSharedModel() }
    )
}

/**
 * Negates y, so a raw point (3, 5) becomes (3.0, -5.0); any type id with no matching entry becomes
 * UNKNOWN.
 */
fun DcpGyroPoint.toSharedModel(): MapPoint {
    return MapPoint(x.toFloat(), y.toFloat() * -1, MapPointType.getTypeFromValue(type), index)
}

private fun getGyroDockingPose(): LocalDockingPose {
    return LocalDockingPose(
        MapPoint(128.0f, -128.0f),
        0f,
        true
    )
}
