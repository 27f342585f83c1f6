/*
 * Exposes a map's id, timestamp and optional docking pose.
 */
package com.zensavo.dralalor.map.permanent.interfaces

import com.zensavo.dralalor.map.common.model.LocalDockingPose

interface GlobalMap {

    val mapId: Long
    val timestamp: Long
    val dockingPose: LocalDockingPose?
}
