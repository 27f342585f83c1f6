package com.zensavo.dralalor.iot.topics.history.datasource

import com.zensavo.dralalor.iot.topics.core.TopicDataSource
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Binds the generic topic source to HistoryData payloads.
 */
interface HistoryTopicDataSource : TopicDataSource<HistoryTopic.HistoryData> {

    /** The history messages of [iotApplianceId], asked for once the topic is listened to. */
    fun listenToMessage(iotApplianceId: String): Flowable<HistoryTopic.HistoryData> =
        observeTopic(iotApplianceId).ofType(HistoryTopic.HistoryData::class.java).mergeWith(subscribe())

    /** Asks the robot for a new history message. */
    fun requestMessage(): Completable = subscribe()
}
