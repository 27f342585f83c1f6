/*
 * Opens the Realm file for the legal selection and finds its single stored row. Callers open an
 * instance for each operation and close it themselves.
 */
package com.zensavo.moddatatracking.api.legal.local

import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTrackingSelectionLite
import io.realm.Realm
import io.realm.RealmConfiguration

class LegalLocalDataSourceImpl : LegalLocalDataSource {

  /**
   * Any schema change deletes the stored selection instead of migrating it.
   */
  private val configuration: RealmConfiguration = RealmConfiguration.Builder()
      .name("data_tracking_legal.realm")
      .schemaVersion(0L)
      .modules(LegalRealmModule())
      .deleteRealmIfMigrationNeeded()
      .build()

  /**
   * Each call returns an instance the caller must close, as LegalRepositoryImpl does with use.
   */
  fun openRealm(): Realm {
    return Realm.getInstance(configuration)
  }

  companion object {

    /**
     * Returns the row with id "0", or null; it stays readable only while realm is open.
     */
    fun findSelection(realm: Realm): DcpTrackingSelectionLite? {
      return realm.where(DcpTrackingSelectionLite::class.java)
          .equalTo("id", "0")
          .findFirst()
    }
  }
}
