/*
 * Reports a logout button press to the receiver's view model as the LogoutButtonClicked intent.
 */
package com.zensavo.dralalor.settings.list

class LogoutButtonClickAction(private val receiver: SettingsListActionsImpl) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(SettingsListContract.SettingsListUserIntent.LogoutButtonClicked)
    }
}
