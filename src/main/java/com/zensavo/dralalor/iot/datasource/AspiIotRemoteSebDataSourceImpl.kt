package com.zensavo.dralalor.iot.datasource

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicDataSource
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import com.zensavo.modiot.api.entity.IotApplianceStatus
import io.reactivex.Completable
import io.reactivex.Flowable
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * historyDataSourceSebImpl is internal so emitValidStatus in this module can read the cleaning
 * history through this class.
 */
class AspiIotRemoteSebDataSourceImpl(
		val sebIotDataSource: SebIotDataSource,
		val sebStatusTopicDataSource: SebStatusTopicDataSource,
		internal val historyDataSourceSebImpl: HistoryDataSourceSebImpl,
		private val gyroMapActionsRxDispatcher: GyroMapActionsRxDispatcher,
) : AspiIotRemoteDataSource {

	/**
	 * Starts null, meaning no state has been cached yet.
	 */
	var cachedState: String? = null

		/**
     * Publish a message to the given topic
     */
    fun publish(topic: String, message: String, qos: AWSIotMqttQos = AWSIotMqttQos.QOS0): Completable =
			sebIotDataSource.publish(topic, message, qos)

	/**
	 * The status outside a cleaning session, with the gyro map id it shows or, when it has none,
	 * the one of the last cleaning.
	 */
	/** The appliance's readiness events. */
	fun applianceStatus(appliance: AspiIotAppliance): Flowable<IotApplianceStatus> =
			sebIotDataSource.observeEvents(appliance).cast(IotApplianceStatus::class.java)

	internal fun applianceSharedState(validStatus: LocalRobotStatusValidity.Valid, appliance: AspiIotAppliance): Flow<LocalRobotStatusValidity.Valid> =
			flow { emitValidStatus(validStatus, this@AspiIotRemoteSebDataSourceImpl, appliance) }

	/**
	 * An empty companion object, which gives extensions a receiver to attach to.
	 */
	companion object
}
