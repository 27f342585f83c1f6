/*
 * Callable object that reports a dismissed bottom sheet to the settings list view model reached
 * through the receiver.
 */
package com.zensavo.dralalor.settings.list

import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListUserIntent

class BottomSheetDismissedCallback(
    private val receiver: SettingsListActionsImpl,
) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(SettingsListUserIntent.BottomSheetDismissed)
    }
}
