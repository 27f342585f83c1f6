/*
 * Declares suspending storage for a saved robot test report, which can be read, replaced with new
 * results, or deleted.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord

interface TuyaRobotTestLocalDataSource {

    /**
     * Null when nothing is saved; the shown implementation returns a detached copy of the first
     * record.
     */
    suspend fun getRobotTestResultRecord(): LocalRobotTestResultsRecord?

    suspend fun saveRobotTestResults(results: LinkedHashMap<String, TuyaRobotTestCaseResult>)

    suspend fun clearRobotTestResults()
}
