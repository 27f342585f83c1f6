/*
 * Forwards a pairing-started event to the view model as the OnPairingStarted user intent.
 */
package com.zensavo.dralalor.settings.list

internal class SettingsListScreen13Action(
    private val receiver: SettingsListActionsImpl,
) : () -> Unit {
  override fun invoke() {
    receiver.viewModel.onUserIntent(SettingsListContract.SettingsListUserIntent.OnPairingStarted)
  }
}
