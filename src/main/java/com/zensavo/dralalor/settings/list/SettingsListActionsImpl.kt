/*
 * Exposes the view model the action classes send intents to, plus a context.
 */
package com.zensavo.dralalor.settings.list

import android.content.Context

class SettingsListActionsImpl(val viewModel: SettingsListViewModel, val context: Context) :
    SettingsListActions {
}
