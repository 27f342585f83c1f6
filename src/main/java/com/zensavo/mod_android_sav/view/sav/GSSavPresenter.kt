/*
 * Decides whether to sync before showing items. It reads the last sync time from the "SavPrefFile"
 * preferences. If more than one second has passed, it registers a sync callback that stores the
 * time and queries the database. Otherwise it queries the local database directly.
 */
package com.zensavo.mod_android_sav.view.sav

import android.content.Context
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.mod_android_sav.api.beans.SavObjects
import com.zensavo.mod_android_sav.sync_manager.SyncManager
import com.zensavo.mod_android_sav.view.sav.adapter.data.SavItem
import com.zensavo.modcore.AbsGSCoreApi
import com.zensavo.modcore.service.core.domain.GSDomainService

class GSSavPresenter(_view: GSSavContract.View, val domainService: GSDomainService) : GSSavContract.Presenter {

    val view: GSSavContract.View = _view

    /**
     * Swallows results and reports itself detached, and is used in place of a view that is no
     * longer added.
     */
    class NullView : GSSavContract.View {
        override fun showSavItems(savItems: ArrayList<SavItem>) {
        }

        override fun isAttached(): Boolean {
            return false
        }
    }

    override fun loadSavObjects() {
        // trigger the sync manager using share preference
        val sharedPref = SyncManager.appContext.getSharedPreferences(
                "SavPrefFile", Context.MODE_PRIVATE)

        // Defaults to 0 when no sync was ever stored, so the first call always syncs.
        val lastSyncTime = sharedPref.getLong("SYNC_TIMESTAMP", 0)
        val differTime = System.currentTimeMillis() - lastSyncTime

        // The threshold is 1000 ms: a last sync 1500 ms ago gives 1500 > 1000 and a new sync,
        // while 800 ms ago means the database is read directly.
        if (differTime > (1L * 1000L)) {
            // sync first, then query the database
            SavApi.getInstance().addSyncCallback(GSSavPresenterSyncIfNeededAndQuerySavObjects1(this))
        } else {
            // otherwise just read the stored values from the database
            val api: AbsGSCoreApi<*, *> = SavApi.getInstance()
            GSSavPresenterQuerySavObjects1(this).onResults(api.realm.where(SavObjects::class.java).findAll())
        }
    }
}
