/*
 * Forwards a multi-click on the product title to the receiver's view model as
 * MyProductTitleMultiClicked.
 */
package com.zensavo.dralalor.settings.list

class MyProductTitleMultiClickAction(private val receiver: SettingsListActionsImpl) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(SettingsListContract.SettingsListUserIntent.MyProductTitleMultiClicked)
    }
}
