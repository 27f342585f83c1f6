/*
 * Forwards an add-product failure to the view model as the OnAddProductError user intent.
 */
package com.zensavo.dralalor.settings.list

internal class SettingsListScreen14Action(
    private val receiver: SettingsListActionsImpl,
) : () -> Unit {
  override fun invoke() {
    receiver.viewModel.onUserIntent(SettingsListContract.SettingsListUserIntent.OnAddProductError)
  }
}
