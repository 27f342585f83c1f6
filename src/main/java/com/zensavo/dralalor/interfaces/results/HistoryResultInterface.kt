package com.zensavo.dralalor.interfaces.results

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatistics

/**
 * Interface to retrieve history result
 */
interface HistoryResultInterface {

    /**
     * Method called when we retrieve cleaning history
     * @param historyCleaning
     */
    fun onGetCleaningHistoryResult(historyCleaning: List<LocalCleaningHistoryDetail>?)

    /**
     * Method called when we retrieve running task
     * @param runningTask
     */
    fun onGetCleaningTaskResult(runningTask: LocalCleaningHistoryDetail?)

    /**
     * Method called when we retrieve robot statistics
     * @param robotStatistics
     */
    fun onGetRobotStatisticsResult(robotStatistics: LocalRobotStatistics?)
}
