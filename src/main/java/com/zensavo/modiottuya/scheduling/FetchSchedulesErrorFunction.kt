package com.zensavo.modiottuya.scheduling

import timber.log.Timber

/**
 * Logs a throwable through Timber.e by delegation.
 */
internal class FetchSchedulesErrorFunction : (Throwable) -> Unit by Timber.Forest::e
