package com.zensavo.dralalor.iot.datasource

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicDataSource
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import io.reactivex.Completable

/**
 * historyDataSourceSebImpl is internal so emitValidStatus in this module can read the cleaning
 * history through this class.
 */
class AspiIotRemoteSebDataSourceImpl(
		private val sebIotDataSource: SebIotDataSource,
		private val sebStatusTopicDataSource: SebStatusTopicDataSource,
		internal val historyDataSourceSebImpl: HistoryDataSourceSebImpl,
		private val gyroMapActionsRxDispatcher: GyroMapActionsRxDispatcher,
) : AspiIotRemoteDataSource {

	/**
	 * Starts null, meaning no state has been cached yet.
	 */
	private var cachedState: String? = null

		/**
     * Publish a message to the given topic
     */
    fun publish(topic: String, message: String, qos: AWSIotMqttQos = AWSIotMqttQos.QOS0): Completable =
			sebIotDataSource.publish(topic, message, qos)

	/**
	 * An empty companion object, which gives extensions a receiver to attach to.
	 */
	companion object
}
