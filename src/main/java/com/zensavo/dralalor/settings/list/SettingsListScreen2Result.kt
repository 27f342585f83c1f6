/*
 * Handles the activity result of the RCU connection identifiers screen and tells the view model
 * that login details changed.
 */
package com.zensavo.dralalor.settings.list

import com.zensavo.modnavigation.bean.GoToActivityResult

import timber.log.Timber

internal class SettingsListScreen2Result(
    private val requestCode: Int,
    private val viewModel: SettingsListViewModel,
) : (GoToActivityResult) -> Unit {
  override fun invoke(result: GoToActivityResult) {
    Timber.d("SettingsList # Result of startRcuConnectionIdentifiers: $result")
      // Both codes must match; any other request code, or any other result code, is only logged.
      if (result.requestCode == requestCode &&
          result.resultCode == 786
      ) {
        viewModel.onUserIntent(SettingsListContract.SettingsListUserIntent.LoginDetailsChanged)
      }
  }
}
