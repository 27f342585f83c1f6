/*
 * Forwards the optional SettingsActivity destination to the settings list view model as a user
 * intent. handle must be called from a coroutine.
 */
package com.zensavo.dralalor.settings.list

import com.zensavo.dralalor.settings.SettingsActivity
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListUserIntent

class SettingsDestinationHandler(
    private val destination: SettingsActivity.Companion.SettingDestination?,
    private val viewModel: SettingsListViewModel,
) {
    suspend fun handle() {
        // A null destination sends no intent at all.
        destination?.let { dest ->
            viewModel.onUserIntent(SettingsListUserIntent.OnSettingDestinationReceived(dest))
        }
    }
}
