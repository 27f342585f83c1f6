/*
 * The Realm row for the stored selection, holding its trackers, expiration and legal version.
 */
package com.zensavo.moddatatracking.api.legal.dcpmodel

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DcpTrackingSelectionLite: RealmObject() {
  /**
   * Because this is the primary key, saving with the same id overwrites the existing row.
   */
  @PrimaryKey
  var id: String? = null
  var dcpTrackers: RealmList<DcpTracker> = RealmList()
  var expiration: Long = 0L
  var legalWebViewVersion: String = ""
}
