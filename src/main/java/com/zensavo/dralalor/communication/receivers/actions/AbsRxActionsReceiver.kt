package com.zensavo.dralalor.communication.receivers.actions

import android.content.Context

import androidx.annotation.CallSuper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class AbsRxActionsReceiver(context: Context) : AbsActionsReceiver(context) {

    private val disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Returns null only if the disposable container is null.
     */
    fun addDisposable(disposable: Disposable): Boolean? =
        disposables?.add(disposable)

    /** Keeps [disposable] until the receiver is unregistered, as [addDisposable]. */
    fun addToDisposable(disposable: Disposable): Boolean? = addDisposable(disposable)

    /** Disposes the subscriptions added so far; the receiver takes new ones after. */
    fun clearDisposables() {
        disposables?.clear()
    }

    /**
     * Overrides must call super so that pending subscriptions are disposed when the receiver goes
     * away.
     */
    @CallSuper
    override fun unregister() {
        super.unregister()
        // Runs after the base unregister, so no new action can arrive and start work that would
        // escape disposal.
        disposables?.dispose()
    }

    companion object {
        /** Log tag of the IoT receivers' commands. */
        const val IOT_TAG = "IoT"
    }
}
