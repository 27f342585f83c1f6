package com.zensavo.dralalor.iot.core

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Used to cache the last valid value of a flowable to have always the last value.
 */
class CachedFlowableProxy<T>(private val flowable: Flowable<T>) {

    private var behaviorProcessor: BehaviorProcessor<T>? = null

    /**
     * Call this method to get the result.
     * Returns cached processor if it is valid, otherwise it creates a new
     * BehaviorProcessor and restarts again from beginning subscribing to
     * input flowable
     *
     * @return instance of BehaviorProcessor
     */
    fun call(): Flowable<T> {
        // A processor that terminated with no value is thrown away and the source is subscribed
        // again, so an empty or failed source is retried on the next call.
        if (behaviorProcessor != null && (behaviorProcessor!!.hasValue() ||
                    !(behaviorProcessor!!.hasComplete() || behaviorProcessor!!.hasThrowable()))) {
            return behaviorProcessor!!
        }
        behaviorProcessor = BehaviorProcessor.create()
        // Each rebuild adds a new subscription; earlier subscriptions have already terminated.
        flowable.distinctUntilChanged().subscribe(behaviorProcessor!!)
        return behaviorProcessor!!
    }

}
