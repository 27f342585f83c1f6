package com.zensavo.modcore.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes the values of this [LiveData] while [owner] is active, null values left out.
 */
fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, onValue: (T) -> Any?) =
    observe(owner) { value -> value?.let { onValue(it) } }

/** Same as [nonNullObserve]. */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, onValue: (T) -> Any?) = nonNullObserve(owner, onValue)

/** Same as [nonNullObserve]. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, onValue: (T) -> Any?) = nonNullObserve(owner, onValue)

/** Same as [nonNullObserve]. */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, onValue: (T) -> Any?) = nonNullObserve(owner, onValue)

/** Observes each value sent while [owner] is active. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: Observer<T>) = observe(owner, observer)
