/*
 * Migration step for version 7.3 that opens the default Realm off the main thread and, in one
 * transaction, deletes manual-mode wish records whose pattern is the not-selected marker or one of
 * three data-set names.
 */
package com.zensavo.dralalor.migration.step

import android.util.Log
import com.zensavo.dralalor.cycle.data.manual.realm.CarpetPatternRealm
import com.zensavo.dralalor.cycle.data.manual.realm.DataSet
import com.zensavo.dralalor.migration.MigrationStep
import com.zensavo.dralalor.migration.versioncode.VersionCode
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

class V7Dot3MigrationStep : MigrationStep {
    override fun getVersion(): VersionCode {
        return VersionCode(7, 3, 0)
    }

    override fun migrate(): Completable {
        // use closes the Realm instance even when the transaction throws, and the instance is
        // opened on the computation thread running the action.
        return Completable.fromAction { Realm.getDefaultInstance().use { realm -> migrateFromVersion7Dot3(realm) } }.subscribeOn(Schedulers.computation())
                .doOnError { error -> Log.e(javaClass.simpleName, "Migration step failed", error) }
    }

    private fun migrateFromVersion7Dot3(realm: Realm) {
        realm.executeTransaction(fun(realm: Realm) {
            // Matches only the four listed pattern strings; records with any other pattern are
            // kept, and if none match the delete does nothing.
            val wishInPattern = realm.where(com.zensavo.dralalor.cycle.data.manual.realm.ManualModeWishInRealm::class.java).`in`("pattern", arrayOf(CarpetPatternRealm.DATA_SET_NOT_SELECTED, DataSet.PILE_PREDOMINANT.name, DataSet.CARPET_PREDOMINANT.name, DataSet.PILE_CARPET_MIXED.name)).findAll()
            // Running inside executeTransaction means a failure here rolls back, so no partial
            // delete is committed.
            wishInPattern.deleteAllFromRealm()
        })
    }
}
