/*
 * Sends the ShowMultiProductBottomSheetClicked intent to the receiver's view model each time it is
 * called.
 */
package com.zensavo.dralalor.settings.list

class ShowMultiProductBottomSheetAction(private val receiver: SettingsListActionsImpl) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(SettingsListContract.SettingsListUserIntent.ShowMultiProductBottomSheetClicked)
    }
}
