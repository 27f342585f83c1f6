/*
 * Passed to doOnError in logoutUser; logs each error through the given logger.
 */
package com.zensavo.modiottuya.communication

import timber.log.Timber

internal class TuyaErrorLogger(
    private val logger: Timber.Forest
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        logger.e(error)
    }
}
