/*
 * Function object that logs each received Throwable at error level through the given logger.
 */
package com.zensavo.modiottuya.communication

import timber.log.Timber

internal class OtaErrorLogger(
    private val logger: Timber.Forest
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        logger.e(error)
    }
}
