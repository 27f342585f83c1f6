/*
 * Builds map bounds from every point of a pixelized global map, padded by 20.
 */
package com.zensavo.dralalor.map.pixelized.model

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.model.AbsMapBounds

class PixelizedMapBounds(val inputMap: PixelizedGlobalMap) : AbsMapBounds() {

    init {
        padding = 20

        // Limits start at opposite Int extremes, so an empty map leaves them inverted, with min
        // above max.
        minX = Int.MAX_VALUE
        maxX = Int.MIN_VALUE
        minY = Int.MAX_VALUE
        maxY = Int.MIN_VALUE

        for (mapPoint in inputMap.map) {
            include(mapPoint)
        }
    }

    override fun getMaxScale(): Float {
        return 20f
    }
}
