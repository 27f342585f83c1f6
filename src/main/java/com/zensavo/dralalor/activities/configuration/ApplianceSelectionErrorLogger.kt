/*
 * Error callback that logs each Throwable it receives via Timber.e.
 */
package com.zensavo.dralalor.activities.configuration

import timber.log.Timber

internal class ApplianceSelectionErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Timber.e(error)
}
