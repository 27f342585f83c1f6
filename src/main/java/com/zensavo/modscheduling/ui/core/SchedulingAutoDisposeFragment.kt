/*
 * Gives fragments a lifecycle-bound AutoDispose scope, so RxJava subscriptions routed through it
 * are disposed by the fragment lifecycle instead of by hand.
 */
package com.zensavo.modscheduling.ui.core

import androidx.fragment.app.Fragment

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable

abstract class SchedulingAutoDisposeFragment: Fragment() {

    /**
     * Created lazily on first use from this fragment's lifecycle, and shared by the subscriptions
     * that use it.
     */
    protected val scopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this)
    }

    /**
     * Called right after observeOn, whose declared type is a plain Observable.
     */
    fun <T: Any> Observable<T>.autoDisposeObservable(): ObservableSubscribeProxy<T> {
        return this
            .`as`(AutoDispose.autoDisposable(scopeProvider))
    }

}
