package com.zensavo.modscheduling.ui.configuration

import timber.log.Timber

/**
 * Logs a failed feature block change without rethrowing it.
 */
private class FeatureBlockChangeFailureLogger : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = Timber.e(p1)
}
