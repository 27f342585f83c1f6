/*
 * Feeds the remote topic data source base with the status topic and the StatusData class, while
 * the IoT connection, appliance manager and Gson pass straight to that base.
 */
package com.zensavo.dralalor.iot.topics.status.datasource

import com.google.gson.Gson
import com.zensavo.dralalor.iot.appliance.AspiTopic
import com.zensavo.dralalor.iot.topics.core.AbsTopicRemoteDataSource
import com.zensavo.dralalor.iot.topics.status.StatusTopic
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiotseb.communication.iot.SebIotDataSource

class SebStatusTopicRemoteDataSource(
        sebIotDataSource: SebIotDataSource,
        iotAppliancesManager: IotAppliancesManager,
        gson: Gson,
        statusTopic: StatusTopic
) : AbsTopicRemoteDataSource<StatusTopic.StatusData>(sebIotDataSource, iotAppliancesManager, gson),
        SebStatusTopicDataSource {

    private val statusTopic: StatusTopic = statusTopic
    private val dataClass: Class<StatusTopic.StatusData> = StatusTopic.StatusData::class.java

    /**
     * The base reads its message class and topic only through these two getters, which return
     * values fixed at construction.
     */
    override val messageType: Class<StatusTopic.StatusData> get() = dataClass

    override val topic: AspiTopic get() = statusTopic
}
