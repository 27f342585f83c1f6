package com.zensavo.dralalor.extension

import io.reactivex.disposables.Disposable

/** True when there is no subscription, or it has ended. */
fun Disposable?.isNullOrDisposed(): Boolean = this == null || isDisposed
