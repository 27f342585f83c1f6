package com.zensavo.dralalor.map.gyro.model

import com.zensavo.dralalor.map.common.model.AbsMapBounds
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap

/**
 * Map bounds computed from the points of a [GyroGlobalMap] passed as parameter in the constructor.
 *
 * @param inputMap: map from which the bounds are generated
 */
class GyroMapBounds(private val inputMap: GyroGlobalMap = GyroGlobalMap()) : AbsMapBounds() {

    /**
     * The margin has to be set before resetMapBounds so the first bounds use it.
     */
    init {
        marginPercent = 20
        resetMapBounds()
    }

    override fun populateMapBounds() {
        // An empty map adds no points, so the bounds stay as the reset left them.
        inputMap.map.forEach { findMapBoundsFromPoint(it) }
    }

    override fun scaleFactorMax() = 60.0f
}
