package com.zensavo.moddatatracking.api.utils

import com.zensavo.moddatatracking.api.FenlaVelApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Data-Tracking Logger.
 */
public object FenlaVelLogger : KoinComponent {

  /**
   * Get lazily an instance of [FenlaVelApi].
   */
  private val apiLazy = inject<FenlaVelApi>()

  /**
   * Reads the module configuration when the Data-Tracking API is initialized.
   * Always returns false.
   */
  public fun flushIfEnabled(): Boolean {
    // The API is resolved lazily on first access; the config is read only after initialization.
    if (apiLazy.value.isInitialized()) {
      apiLazy.value.moduleConfig
    }
    // The result is false whatever the initialization state.
    return false
  }

  fun d(message: String) = Timber.d(message)

  fun i(message: String) = Timber.i(message)

  fun e(message: String) = Timber.e(message)

  fun e(throwable: Throwable) = Timber.e(throwable)

  /**
   * Logs a sender's exchange with its server; the message is built only when logged.
   */
  fun api(throwable: Throwable? = null, message: () -> String) = Timber.d(throwable, message())
}
