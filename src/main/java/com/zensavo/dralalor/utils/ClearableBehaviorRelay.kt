package com.zensavo.dralalor.utils

import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * This class is a behaviour relay but used to add a mecanism to clear the behaviour relay
 */
class ClearableBehaviorRelay<T>(private val value: T?) {
    /**
     * A null initial value gives an empty relay, so getValue returns null and observe emits
     * nothing until setValue is called.
     */
    private val relay: BehaviorRelay<ClearableBehaviorRelayContent<T>> = value?.let {
        BehaviorRelay.createDefault(ClearableBehaviorRelayContent(it))
    } ?: BehaviorRelay.create()

    fun setValue(value: T?) {
        relay.accept(ClearableBehaviorRelayContent(value))
    }

    /**
     * Clear the relay
     */
    fun reset() {
        // Restores the constructor value rather than emptying the relay. With a null initial
        // value, observe skips the reset and getValue returns null.
        relay.accept(ClearableBehaviorRelayContent(value))
    }

    fun observe() = relay
        .filter { it.content != null }
        .map { it.content!! }

    /**
     * Get the last value pushed to the relay
     */
    fun getValue(): T? = relay.value?.content

    data class ClearableBehaviorRelayContent<T>(val content: T?)
}
