/*
 * Passes a confirmed logout to the receiver's view model as the LogoutConfirmed intent.
 */
package com.zensavo.dralalor.settings.list

class LogoutConfirmedAction(private val receiver: SettingsListActionsImpl) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(SettingsListContract.SettingsListUserIntent.LogoutConfirmed)
    }
}
