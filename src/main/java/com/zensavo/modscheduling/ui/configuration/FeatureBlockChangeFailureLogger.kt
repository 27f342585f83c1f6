/*
 * Logs a failure through Timber at error level, as a function object that takes the Throwable and
 * returns Unit.
 */
package com.zensavo.modscheduling.ui.configuration

import timber.log.Timber

private class FeatureBlockChangeFailureLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Timber.e(error)
}
