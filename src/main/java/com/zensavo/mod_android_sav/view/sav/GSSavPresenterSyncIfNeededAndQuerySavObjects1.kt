/*
 * Sync callback that stores the start time under the preference key the presenter checks. It shows
 * the cached database items as soon as the sync starts and again when it finishes, so the list
 * fills at once and refreshes afterwards.
 */
package com.zensavo.mod_android_sav.view.sav

import android.content.Context
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.mod_android_sav.api.beans.SavObjects
import com.zensavo.mod_android_sav.sync_manager.SyncManager
import com.zensavo.modcore.AbsGSCoreApi
import com.zensavo.modcore.callback.GSSyncCallback

class GSSavPresenterSyncIfNeededAndQuerySavObjects1(private val presenter: GSSavPresenter) : GSSyncCallback {
    /**
     * The time is stored at the start of a sync rather than at its end, so a load within a second
     * of that start skips syncing even if the sync is still running.
     */
    override fun onSyncStarted() {
        // store the time of this sync

        SyncManager.appContext.getSharedPreferences("SavPrefFile", Context.MODE_PRIVATE)
                .edit()
                .putLong("SYNC_TIMESTAMP", System.currentTimeMillis())
                .apply()

        // show the items stored in the local database
        val api: AbsGSCoreApi<*, *> = SavApi.getInstance()
        GSSavPresenterQuerySavObjects1(presenter).onResults(api.realm.where(SavObjects::class.java).findAll())
    }

    override fun onSyncFinished() {
        // query the database to get the results
        val api: AbsGSCoreApi<*, *> = SavApi.getInstance()
        GSSavPresenterQuerySavObjects1(presenter).onResults(api.realm.where(SavObjects::class.java).findAll())
    }
}
