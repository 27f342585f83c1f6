/*
 * Copies each DcpTracker's cookie purposes and state into a new Tracker, collecting them in a
 * fresh ArrayList.
 */
package com.zensavo.moddatatracking.api.legal.mapper

import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTracker

import io.realm.RealmList

internal fun RealmList<DcpTracker>?.toTrackers(): ArrayList<Tracker> {
  return ArrayList<Tracker>().apply {
    // A null receiver skips the loop, so the result is an empty list, never null.
    this@toTrackers?.forEach {
      add(
          Tracker(
              cookiePurposes = it.cookiePurposes,
              state = it.state
          )
      )
    }
  }
}
