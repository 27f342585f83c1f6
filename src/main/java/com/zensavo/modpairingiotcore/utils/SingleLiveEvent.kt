/*
 * LiveData that hands each value set on it to each observer at most once. observe wraps the
 * observer and tracks the wrapper, and setValue marks every tracked wrapper as pending. A wrapper
 * then forwards a change only if it can clear its own pending flag.
 */
package com.zensavo.modpairingiotcore.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val observerWrappers = CopyOnWriteArraySet<ObserverWrapper<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A new wrapper starts out not pending, so an observer added after a setValue does not
        // receive the value already held.
        val wrapper = ObserverWrapper(observer)
        observerWrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Observers are registered through their wrapper, so the wrapper has to be removed too
        val wrappers = observerWrappers.filter { it === observer || it.observer === observer }
        // Matching is by identity, so this works whether the caller passes the wrapper or the
        // original observer.
        observerWrappers.removeAll(wrappers)
        wrappers.forEach { super.removeObserver(it) }
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(t: T?) {
        observerWrappers.forEach { it.pending.set(true) }
        super.setValue(t)
    }

    private class ObserverWrapper<T>(val observer: Observer<in T>) : Observer<T> {
        val pending = AtomicBoolean(false)

        override fun onChanged(t: T) {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }
}
