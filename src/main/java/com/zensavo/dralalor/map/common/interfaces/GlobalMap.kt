package com.zensavo.dralalor.map.common.interfaces

import com.zensavo.dralalor.map.common.model.LocalDockingPose

/**
 * [GlobalMap] represents the map data displayed in the
 * [com.zensavo.dralalor.map.common.widget.AbsMapViewWidget].
 */
interface GlobalMap {
    /**
     * Returns null when the map has no docking pose to show.
     */
    val dockingPose: LocalDockingPose?
}
