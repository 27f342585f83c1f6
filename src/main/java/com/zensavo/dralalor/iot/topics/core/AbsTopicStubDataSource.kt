package com.zensavo.dralalor.iot.topics.core

import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Send the same status to all of the subscribed managers.
 */
abstract class AbsTopicStubDataSource<T> : TopicDataSource<T> {
    /**
     * Does nothing and return an empty completable
     *
     * @return Empty completable
     */
    override fun subscribe(): Completable = Completable.complete()

    /**
     * Fake data that simulates a continuous sending of status
     *
     * @return A [Flowable] that emits a status every 10 seconds.
     */
    override fun observeTopic(iotApplianceId: String): Flowable<*> =
            Flowable.interval(0, 10, TimeUnit.SECONDS)
                    .map { messageType }
                    .doOnNext { monitoringModel -> Timber.d("New message for the appliance %s :\n%s", iotApplianceId, monitoringModel) }

    /**
     * The stub keeps no state, so there is nothing to clear.
     */
    override fun clear() {}

    /**
     * The object of the message transmitted for each new post
     */
    abstract val messageType: T

    /**
     * Kept empty so extensions can be declared on the companion.
     */
    companion object
}
