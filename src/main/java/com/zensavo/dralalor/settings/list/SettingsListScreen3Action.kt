/*
 * Turns a clicked settings item id into a SettingsListItemClicked user intent and sends it to the
 * view model.
 */
package com.zensavo.dralalor.settings.list

internal class SettingsListScreen3Action(
    private val receiver: SettingsListActionsImpl,
) : (SettingsListContract.SettingsListItemId) -> Unit {
  override fun invoke(id: SettingsListContract.SettingsListItemId) {
    receiver.viewModel
        .onUserIntent(SettingsListContract.SettingsListUserIntent.SettingsListItemClicked(
            itemId=id))
  }
}
