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

        // Reuse the processor while it holds a value or its stream is still open
        if (::behaviorProcessor.isInitialized && (behaviorProcessor.hasValue() ||
                    !(behaviorProcessor.hasComplete() || behaviorProcessor.hasThrowable()))) {
            return behaviorProcessor
        }

        // Only a processor that ended without a value is replaced, so a new subscription to the
        // source starts only once the previous one has terminated.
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
