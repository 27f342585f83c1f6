/*
 * Binds the generic remote topic data source to the vacuum history. The base class receives the
 * IoT data source, the appliance manager and Gson, and this class supplies only the message class
 * and the topic it reads.
 */
package com.zensavo.dralalor.iot.topics.history.datasource

import com.google.gson.Gson
import com.zensavo.dralalor.iot.topics.core.AbsTopicRemoteDataSource
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiotseb.communication.iot.SebIotDataSource

class HistoryTopicRemoteDataSource(sebIotDataSource: SebIotDataSource,
                                   iotAppliancesManager: IotAppliancesManager,
                                   gson: Gson,
                                   val historyTopic: HistoryTopic)
    : AbsTopicRemoteDataSource<HistoryTopic.HistoryData>(sebIotDataSource, iotAppliancesManager, gson), HistoryTopicDataSource {

    private val dataClass = HistoryTopic.HistoryData::class.java

    override val messageType get() = dataClass

    /**
     * Returns the injected instance, whose topics are VACUUM_HISTORY and GET_VACUUM_HISTORY.
     */
    override val topic get() = historyTopic
}
