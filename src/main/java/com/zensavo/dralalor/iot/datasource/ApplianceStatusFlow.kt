/*
 * Turns each appliance connection status into a stream of robot status validity for one appliance.
 * When the appliance is ready, it follows the asset's status topic and keeps only messages of
 * sessions still running. Each distinct message goes through StatusDataFlow, which emits the
 * status without a Gyro map id, then either refreshes the cleaning task every minute during a
 * cleaning session or follows the data source's shared state. Outside a session the Gyro map id is
 * written to dataSource.cachedState, which CleaningSessionStatusMapper later compares against.
 */
package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.topics.status.StatusTopic
import com.zensavo.dralalor.utils.XRobotMapper
import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiot.api.entity.IotApplianceStatus
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher
import timber.log.Timber

/**
 * Returns the Dralalor's current status for a given appliance.
 * Follows the appliance's status topic while the appliance is ready.
 */
internal class ApplianceStatusFlow(
    private val appliance: AspiIotAppliance,
    private val dataSource: AspiIotRemoteSebDataSourceImpl,
) : (IotApplianceStatus) -> Publisher<LocalRobotStatusValidity> {

    override fun invoke(it: IotApplianceStatus): Publisher<LocalRobotStatusValidity> {
        return if (it is ApplianceReady) {
            dataSource.sebStatusTopicDataSource
                .observeTopic(appliance.assetId)
                .cast(StatusTopic.StatusData::class.java)
                .doOnNext { data -> Timber.d("appliance message status : $data") }
                // a message of a session still running: no end time, or a negative one
                .filter { data -> data.endTimestamp.isNullOrEmpty() || data.endTimestamp.toLong() < 0L }
                .distinctUntilChanged()
                .flatMap<LocalRobotStatusValidity>(StatusDataFlow(dataSource, appliance))
                .distinctUntilChanged()
        } else {
            // Any status other than ApplianceReady gives one Invalid value and then completes.
            Flowable.just<LocalRobotStatusValidity>(LocalRobotStatusValidity.Invalid)
        }
    }

    /**
     * Builds the follow-up stream for one status message; the appliance supplies both the asset id
     * and the robot config for the mapping.
     */
    private class StatusDataFlow(
        private val dataSource: AspiIotRemoteSebDataSourceImpl,
        private val appliance: AspiIotAppliance
    ) : (StatusTopic.StatusData) -> Publisher<LocalRobotStatusValidity.Valid> {
        override fun invoke(data: StatusTopic.StatusData): Publisher<LocalRobotStatusValidity.Valid> {
            val status = XRobotMapper.toRobotStatus(appliance.assetId, data, appliance.robotConfig)
            // The current timestamp string is parsed as a Long and falls back to 0 when it is
            // null; a non-numeric string makes toLong throw NumberFormatException.
            val localRobotstatusValid =
                LocalRobotStatusValidity.Valid(status, data.currentTimestamp?.toLong() ?: 0L, null)
            // The first emitted status carries no Gyro map id
            val initialStatus = localRobotstatusValid.copy(
                localRobotStatus = status.copy(currentGyroMapId = null)
            )

            // While the vacuum is in a cleaning session, the current cleaning task is refreshed every minute
            return if (status.mode.robotIsInCleaningSession(true)) {
                // The first tick comes after 1 second and the next ones every 60 seconds. The tick
                // value is ignored: each tick rebuilds the task from the message's start timestamp
                // and then checks the map id against the cache.
                val history = Flowable.interval(1, 60, TimeUnit.SECONDS)
                    .map(CleaningHistoryUpdater(localRobotstatusValid, data))
                    .map(CleaningSessionStatusMapper(localRobotstatusValid, dataSource))

                // concat emits the initial status before the first tick. Because the interval
                // never completes, this stream lasts until it is unsubscribed.
                Flowable.concat(
                    Flowable.just(initialStatus),
                    history
                )
            } else {
                // The cache is only overwritten when the status has a Gyro map id; a null id keeps
                // the previous value.
                status.currentGyroMapId?.let { dataSource.cachedState = it }
                // The shared state is a coroutine Flow, turned into a Publisher so it can follow
                // the initial status in the same Rx stream.
                Flowable.concat(
                    Flowable.just(initialStatus),
                    Flowable.fromPublisher(
                        dataSource.applianceSharedState(localRobotstatusValid, appliance)
                            .asPublisher()
                    )
                )
            }
        }
    }
}
