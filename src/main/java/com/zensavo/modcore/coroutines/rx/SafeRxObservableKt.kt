package com.zensavo.modcore.coroutines.rx

import io.reactivex.internal.operators.observable.ObservableCreate
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * Creates an instance of a cold Observable that emits values of [this] flow.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Flow<T>.safeAsObservable(): ObservableCreate<T> {
    // No context is passed, so collection runs on the dispatcher chosen in CoroutineOnSubscribe.
    val onSubscribe = CoroutineOnSubscribe<T>(
        EmptyCoroutineContext,
        this
    )
    return ObservableCreate(onSubscribe)
}
