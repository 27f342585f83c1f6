package com.zensavo.modapplianceselection.api.utils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * An util that prevents parallel access to a resource, waiting for previous queued access to complete.
 */
internal class RxResourceLock {

    /**
     * false means unlocked. It starts unlocked, and the only writes shown here set it back to
     * false on error.
     */
    val lockState = BehaviorSubject.createDefault(false)

    /**
     * Waits for the first unlocked state, subscribes to the given Single once, and keeps only its
     * first result.
     */
    fun <T> withLockSingle(single: Single<T>): Single<T> {
        return lockState.filter { isLocked -> !isLocked }
            .flatMapSingle { single }
            .firstOrError()
            .doOnError { lockState.onNext(false) }
    }

    /**
     * Same wait as withLockSingle, but firstOrError ends the wait before the Completable runs.
     */
    fun withLock(completable: Completable): Completable {
        return lockState.filter { isLocked -> !isLocked }
            .firstOrError()
            .flatMapCompletable { completable }
            .doOnError { lockState.onNext(false) }
    }
}
