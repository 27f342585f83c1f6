/*
 * Sends the DismissDialog intent to the receiver's view model each time it is invoked.
 */
package com.zensavo.dralalor.settings.list

class DismissDialogAction(private val receiver: SettingsListActionsImpl) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(SettingsListContract.SettingsListUserIntent.DismissDialog)
    }
}
