package com.zensavo.modcore.extension.rx

import io.reactivex.disposables.Disposable

/**
 * Marks a subscription whose [Disposable] is deliberately not kept: it runs until it ends.
 */
fun Disposable.ignoreDisposable() = Unit

/** Same as [Disposable.ignoreDisposable], as a plain call. */
@JvmName("ignoreDisposableOf")
fun ignoreDisposable(disposable: Disposable) = disposable.ignoreDisposable()
