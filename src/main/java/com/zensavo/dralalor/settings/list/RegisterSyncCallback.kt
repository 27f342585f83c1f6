/*
 * Registers a GSSyncCallback with savApi.value; the function's result is whatever addSyncCallback
 * returns, since it has an expression body.
 */
package com.zensavo.dralalor.settings.list

import com.zensavo.modcore.callback.GSSyncCallback

internal fun SettingsListViewModel.registerSyncCallback() =
    savApi.value.addSyncCallback(object : GSSyncCallback {
        // Sync events need no handling here.
        override fun onSyncStarted() {
        }

        override fun onSyncFinished() {
        }
    })
