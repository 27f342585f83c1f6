package com.zensavo.modcore.extension.rx

import io.reactivex.CompletableEmitter
import io.reactivex.MaybeEmitter
import io.reactivex.ObservableEmitter
import io.reactivex.SingleEmitter

/**
 * Call onComplete if the emitter is active (meaning, if the emitter has not been disposed yet)
 */
fun CompletableEmitter.completeCompletableIfActive() {
    // Skipping a disposed emitter keeps a late signal from reaching a subscriber that has already
    // gone away.
    if (!isDisposed) {
        onComplete()
    }
}

/**
 * Same guard as for the completable: onComplete only reaches a subscriber that has not disposed
 * yet.
 */
fun <T> MaybeEmitter<T>.completeMaybeIfActive() {
    if (!isDisposed) {
        onComplete()
    }
}

/**
 * Call onError if the emitter is active (meaning, if the emitter has not been disposed yet)
 */
fun CompletableEmitter.errorCompletableIfActive(throwable: Throwable) {
    // RxJava sends an error that an emitter cannot deliver to the global error handler, so the
    // check keeps late failures out of it.
    if (!isDisposed) {
        onError(throwable)
    }
}

fun <T> ObservableEmitter<T>.errorObservableIfActive(throwable: Throwable) {
    if (!isDisposed) {
        onError(throwable)
    }
}

infix fun <T> SingleEmitter<T>.errorSingleIfActive(throwable: Throwable) {
    if (!isDisposed) {
        onError(throwable)
    }
}

/**
 * Call onNext if the emitter is active (meaning, if the emitter has not been disposed yet)
 */
fun <T : Any> ObservableEmitter<T>.nextObservableIfActive(element: T) {
    // Elements emitted after disposal are dropped silently rather than queued.
    if (!isDisposed) {
        onNext(element)
    }
}

/**
 * Call onSuccess if the emitter is active (meaning, if the emitter has not been disposed yet)
 */
fun <T : Any> MaybeEmitter<T>.successMaybeIfActive(element: T) {
    if (!isDisposed) {
        onSuccess(element)
    }
}

infix fun <T : Any> SingleEmitter<T>.successSingleIfActive(element: T) {
    if (!isDisposed) {
        onSuccess(element)
    }
}

/**
 * The safe calls below do the same: each signal reaches only an emitter that has not been disposed yet.
 */
fun CompletableEmitter.safeOnComplete() = completeCompletableIfActive()

fun <T> MaybeEmitter<T>.safeOnComplete() = completeMaybeIfActive()

fun <T> ObservableEmitter<T>.safeOnComplete() {
    if (!isDisposed) {
        onComplete()
    }
}

fun CompletableEmitter.safeOnError(throwable: Throwable) = errorCompletableIfActive(throwable)

fun <T> SingleEmitter<T>.safeOnError(throwable: Throwable) = errorSingleIfActive(throwable)

fun <T> ObservableEmitter<T>.safeOnError(throwable: Throwable) = errorObservableIfActive(throwable)

fun <T> MaybeEmitter<T>.safeOnError(throwable: Throwable) {
    if (!isDisposed) {
        onError(throwable)
    }
}

fun <T> ObservableEmitter<T>.safeOnNext(value: T & Any) {
    if (!isDisposed) {
        onNext(value)
    }
}

fun <T> SingleEmitter<T>.safeOnSuccess(value: T & Any) {
    if (!isDisposed) {
        onSuccess(value)
    }
}

fun <T> MaybeEmitter<T>.safeOnSuccess(value: T & Any) {
    if (!isDisposed) {
        onSuccess(value)
    }
}

fun <T> SingleEmitter<T>.successIfActive(element: T & Any) = safeOnSuccess(element)

fun <T> SingleEmitter<T>.errorIfActive(throwable: Throwable) = safeOnError(throwable)

fun CompletableEmitter.completeSafely() = safeOnComplete()

fun CompletableEmitter.errorSafely(throwable: Throwable) = safeOnError(throwable)

fun <T> SingleEmitter<T>.errorSafely(throwable: Throwable) = safeOnError(throwable)

fun <T> MaybeEmitter<T>.errorSafely(throwable: Throwable) = safeOnError(throwable)

fun <T> ObservableEmitter<T>.errorSafely(throwable: Throwable) = safeOnError(throwable)

fun <T> SingleEmitter<T>.successSafely(element: T & Any) = safeOnSuccess(element)

fun <T> MaybeEmitter<T>.successSafely(element: T & Any) = safeOnSuccess(element)

fun <T> MaybeEmitter<T>.completeEmptySafely() = safeOnComplete()
