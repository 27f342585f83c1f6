package com.zensavo.modapplianceselection.ui.extension

import io.reactivex.Single

/**
 * Runs [action] once the single ends, on success as on error, before the downstream is told.
 */
internal fun <T> Single<T>.doOnTerminateInternal(action: () -> Unit): Single<T> =
    doOnEvent { _, _ -> action() }
