package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

/**
 * This interface defines all the methods to observe map updates.
 */
interface TuyaRobotTestCaseMapObserver {

    /**
     * Suspend until the map has been loaded.
     */
    suspend fun awaitMapLoaded()

    /**
     * Suspend until the map has been updated.
     */
    suspend fun awaitMapUpdate()

}
