/*
 * Forwards a pairing-loading event to the view model as the OnPairingLoading user intent.
 */
package com.zensavo.dralalor.settings.list

internal class SettingsListScreen12Action(
    private val receiver: SettingsListActionsImpl,
) : () -> Unit {
  override fun invoke() {
    receiver.viewModel.onUserIntent(SettingsListContract.SettingsListUserIntent.OnPairingLoading)
  }
}
