package com.zensavo.modiotseb.utils

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

/**
 * Shares one BehaviorProcessor among callers so that late subscribers get the latest value instead
 * of resubscribing to the source.
 */
class CachedFlowableProxy<T>(
    private val flowable: Flowable<T>
) {

    private lateinit var behaviorProcessor: BehaviorProcessor<T>

    fun getOrCreateProcessor(): BehaviorProcessor<T> {

        // Reuse the processor only while it holds a value and its stream is still open
        if (::behaviorProcessor.isInitialized && behaviorProcessor.hasValue()) {
            return behaviorProcessor
        }

        // Before the first emission, a new processor replaces the old one, so calls made then each
        // start another subscription to the source.
        val processor = BehaviorProcessor.create<T>()
        behaviorProcessor = processor
        // The source runs on the io scheduler, and equal consecutive values are dropped before
        // they reach the processor.
        flowable.subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe(behaviorProcessor)

        // The local value is returned because the field may be replaced by a later call.
        return processor
    }
}
