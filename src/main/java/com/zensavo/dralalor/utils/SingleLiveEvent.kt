package com.zensavo.dralalor.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that hands each value set after an observer registered to that observer once, so a
 * replay on rotation or resubscription is not delivered again.
 */
class SingleLiveEvent<T>: MutableLiveData<T>() {
    private val observers = CopyOnWriteArraySet<ObserverWrapper<*>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun removeObservers(owner: LifecycleOwner) {
        observers.clear()
        super.removeObservers(owner)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // The set and the parent hold wrappers, so an observer given as registered is removed
        // through its wrapper; a wrapper (as the lifecycle passes it) is removed as it is.
        val wrapper = observers.firstOrNull { it === observer || it.observer === observer }
        if (wrapper != null) observers.remove(wrapper)
        @Suppress("UNCHECKED_CAST")
        super.removeObserver((wrapper ?: observer) as Observer<in T>)
    }

    @MainThread
    override fun setValue(t: T?) {
        // Every wrapper is flagged before dispatch, so each observer gets this value exactly once.
        observers.forEach(ObserverWrapper<*>::newValue)
        super.setValue(t)
    }

    fun call() {
        // Fires an event with no payload; observers receive null.
        value = null
    }

    private class ObserverWrapper<T>(val observer: Observer<T>): Observer<T> {
        /**
         * Whether a value set since the last delivery is waiting to be delivered.
         */
        private val pending = AtomicBoolean(false)

        override fun onChanged(t: T) {
            /*
             * Deliver only values set since the last delivery.
             */
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }

        fun newValue() {
            pending.set(true)
        }
    }
}
