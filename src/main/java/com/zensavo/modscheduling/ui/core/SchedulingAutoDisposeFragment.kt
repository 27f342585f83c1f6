package com.zensavo.modscheduling.ui.core

import androidx.fragment.app.Fragment

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.internal.operators.observable.ObservableObserveOn

abstract class SchedulingAutoDisposeFragment: Fragment() {

    /**
     * AutoDispose ends each subscription at the lifecycle event that mirrors where it was
     * subscribed.
     */
    protected val scopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this)
    }

    /**
     * The receiver type is what RxJava 2 observeOn returns, so call this directly after observeOn.
     */
    fun <T: Any> ObservableObserveOn<T>.autoDisposeObservable(): ObservableSubscribeProxy<T> {
        return this
            .`as`(AutoDispose.autoDisposable(scopeProvider))
    }

}
