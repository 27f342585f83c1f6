/*
 * Logs a failure to start the RCU connection identifiers screen as an error.
 */
package com.zensavo.dralalor.settings.list

import timber.log.Timber

internal object SettingsListScreen2Error : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    Timber.e("SettingsList # Error while starting RCU connection identifiers: $error")
  }
}
