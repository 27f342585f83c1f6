/*
 * Adapts a SEB IoT data source and a SEB status-topic source into the robot remote data source.
 * The connection, updating and firmware streams each come from the appliance shadow and drop
 * consecutive repeats, while the raw appliance status passes straight through. The shared-state
 * stream chains both sources: appliance status decides whether status-topic messages are listened
 * to, and each message is mapped with the given robot config into a validity value. Fresh-status
 * requests and MQTT sends go unchanged to the matching source.
 */
package com.zensavo.dralalor.iot.datasource

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicDataSource
import com.zensavo.dralalor.utils.XRobotMapper
import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AspiIotRemoteDataSourceSebImpl(
    private val sebIotDataSource: SebIotDataSource,
    private val sebStatusTopicDataSource: SebStatusTopicDataSource
) : AspiIotRemoteDataSource {

    companion object {
        /**
         * Period of the repeated emission while the robot is cleaning; the first emission comes at
         * time zero, then one every 60 seconds.
         */
        private const val ROBOT_STATUS_PUBLICATION_INTERVAL_TIME_IN_SECONDS: Long = 60
    }

    override fun applianceStatus(appliance: AspiIotAppliance): Flowable<IotApplianceStatus> {
        return sebIotDataSource.applianceStatus(appliance)
    }

    /**
     * Emits the reported connected flag and skips repeats, so shadows reporting true, true, false
     * yield only true, then false.
     */
    override fun isApplianceConnected(appliance: AspiIotAppliance): Flowable<Boolean> {
        return sebIotDataSource.applianceShadow(appliance)
            .map { it.shadow.state.reported.status.connected }
            .distinctUntilChanged()
    }

    override fun isApplianceUpdating(appliance: AspiIotAppliance): Flowable<Boolean> {
        return sebIotDataSource.applianceShadow(appliance)
            .map { it.shadow.state.reported.status.updating }
            .distinctUntilChanged()
    }

    override fun applianceSharedState(
        appliance: AspiIotAppliance,
        robotConfig: RobotConfig
    ): Flowable<LocalRobotStatusValidity> {
        // Starts with Invalid before any status arrives; switchMap drops the topic subscription as
        // soon as a new appliance status comes, so a status moving from ready to not ready ends
        // the message stream and emits Invalid.
        return applianceStatus(appliance)
            .switchMap { applianceStatus ->
                if (applianceStatus is ApplianceReady) {
                    sebStatusTopicDataSource
                        .listenToMessage(appliance.assetId)
                        .doOnNext { message -> Timber.v("appliance message status : $message") }
                        .filter { message -> isInvalidTimestamp(message.endTimestamp) }
                        .switchMap { message ->

                            val remoteRobotStatus =
                                XRobotMapper.mapToLocalRobotStatus(message, robotConfig)
                            // A missing current timestamp is stored as 0 in millisSinceLastReport.
                            val validStatus = LocalRobotStatusValidity.Valid(
                                remoteRobotStatus,
                                message.currentTimestamp?.toLong() ?: 0
                            )
                            // While cleaning, re-publish the status periodically with an updated history detail
                            when (validStatus.localRobotStatus.mode.robotIsCleaning()) {
                                // Emits at 0, 60, 120 seconds and so on, recomputing the clean
                                // history detail from the message start timestamp each time; the
                                // enclosing switchMap cancels this timer when the next message
                                // passes the filter.
                                true -> Flowable
                                    .interval(0L,
                                        ROBOT_STATUS_PUBLICATION_INTERVAL_TIME_IN_SECONDS,
                                        TimeUnit.SECONDS)
                                    .map {
                                        LocalRobotStatusValidity.Valid(
                                            localRobotStatus = validStatus.localRobotStatus,
                                            millisSinceLastReport = validStatus.millisSinceLastReport,
                                            cleanHistoryDetail = XRobotMapper.mapToSingleRobotCleanHistoryDetail(
                                                validStatus.localRobotStatus,
                                                message.startTimestamp
                                            )
                                        )
                                    }
                                else -> Flowable.just(validStatus)
                            }
                        }
                } else {
                    Flowable.just(LocalRobotStatusValidity.Invalid)
                }
            }
            .startWith(LocalRobotStatusValidity.Invalid)
    }

    /**
     * Call to request a fresh status.
     */
    fun requestFreshStatus(): Completable {
        return sebStatusTopicDataSource.requestMessage()
    }

    override fun firmwareVersions(appliance: AspiIotAppliance): Flowable<LocalRobotFirmwareVersions> {
        return sebIotDataSource.applianceShadow(appliance)
            .map {
                // A null file list becomes empty, and a missing ui or wifi entry leaves that
                // version null; only the first entry of each type is used.
                val files = it.shadow.state.reported.firmware.firmwareFiles ?: emptyList()
                val uiVersion = files.firstOrNull { file -> file.type == "ui" }
                val wifiVersion = files.firstOrNull { file -> file.type == "wifi" }
                LocalRobotFirmwareVersions(uiVersion?.version, wifiVersion?.version)
            }
            .distinctUntilChanged()
    }

    /**
     * Publishes through the SEB source, with QoS 0 unless another level is given.
     */
    fun send(
        topic: String,
        message: String,
        qos: AWSIotMqttQos = AWSIotMqttQos.QOS0
    ): Completable {
        return sebIotDataSource.send(topic, message, qos)
    }

    private fun isInvalidTimestamp(timestamp: String?) = timestamp.isNullOrEmpty() || timestamp.toLong() < 0
}
