/*
 * Error callback form of Timber.e that logs each Throwable passed to it.
 */
package com.zensavo.dralalor.activities.configuration

import timber.log.Timber

internal class FinalizeErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Timber.e(error)
}
