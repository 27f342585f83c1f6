/*
 * Contract for topic sources: publish a request, observe an appliance's topic and clear held
 * state.
 */
package com.zensavo.dralalor.iot.topics.core

import io.reactivex.Completable
import io.reactivex.Flowable

interface TopicDataSource<T> {
    fun subscribe(): Completable

    fun observeTopic(iotApplianceId: String): Flowable<*>

    fun clear()
}
