/*
 * Sends the DebugInfoClicked intent to the receiver's view model on each call.
 */
package com.zensavo.dralalor.settings.list

class DebugInfoClickAction(private val receiver: SettingsListActionsImpl) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(SettingsListContract.SettingsListUserIntent.DebugInfoClicked)
    }
}
