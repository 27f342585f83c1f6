package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

/**
 * This interface defines all the methods to observe map updates.
 */
interface TuyaRobotTestCaseMapObserver {

    /**
     * Suspend until the map has been loaded: the robot's saved map, null when it has none.
     */
    suspend fun awaitMapLoaded(): PolygonGlobalMap?

    /**
     * Suspend until the map has been updated: the saved map, or the one being built once it is
     * constructed; null when there is none.
     */
    suspend fun awaitMapUpdate(): PolygonGlobalMap?

}
