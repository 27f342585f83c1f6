/*
 * Extension that registers this Disposable with a CompositeDisposable so they are disposed
 * together.
 */
package com.zensavo.architecture.mvi.extension

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}
