/*
 * Maps status-flow values in one of two modes fixed at construction. Mode 0 acts as a predicate on
 * status data, and any other mode turns a valid robot status into a Flowable.
 */
package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.extension.withFiveSecondTimeout
import com.zensavo.dralalor.iot.topics.status.StatusTopic
import com.zensavo.dralalor.utils.retryFlowable

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class StatusFlowMapper(
    private val sebDataSource: AspiIotRemoteSebDataSourceImpl,
    private val mode: Int
) : (Any) -> Any {
    override fun invoke(input: Any): Any =
        when (mode) {
            0 -> {
                val statusData = input as StatusTopic.StatusData
                val endTimestamp = statusData.endTimestamp
                // A missing, empty or negative end timestamp gives true, so "-1" gives true and
                // "1700" gives false; a non-numeric string throws NumberFormatException.
                endTimestamp.isNullOrEmpty() || endTimestamp.toLong() < 0L
            }
            else -> {
                val robotStatusValidity = input as LocalRobotStatusValidity.Valid
                val referenceId = robotStatusValidity.localRobotStatus.referenceId
                // With a reference id, area creation is stopped for that id, and the result goes
                // through the handler, the timeout helper and the retry helper. Without one, the
                // status is passed on unchanged.
                if (!referenceId.isNullOrEmpty()) {
                    sebDataSource.gyroMapActionsRxDispatcher.stopAreaCreation(referenceId)
                        .map(StatusResultHandler(robotStatusValidity, 0))
                        .withFiveSecondTimeout()
                        .toFlowable(BackpressureStrategy.BUFFER)
                        .retryFlowable()
                } else {
                    Flowable.just(robotStatusValidity)
                }
            }
        }
}
