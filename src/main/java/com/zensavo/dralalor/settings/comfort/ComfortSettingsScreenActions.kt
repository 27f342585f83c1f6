/*
 * Turns the screen's child-lock toggle into a ChildLockCheckedChanged intent sent to the view
 * model.
 */
package com.zensavo.dralalor.settings.comfort

internal class ComfortSettingsScreenActions(private val viewModel: ComfortSettingsViewModel) : ComfortSettingsActions {

    override fun onChildLockChecked(checked: Boolean) {
        viewModel.onUserIntent(ComfortSettingsContract.ComfortSettingsUserIntent.ChildLockCheckedChanged(checked))
    }
}
