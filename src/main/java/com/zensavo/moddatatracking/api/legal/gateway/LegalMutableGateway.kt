/*
 * Adds the one write: saveSelection pushes the saved trackers here after storing them.
 */
package com.zensavo.moddatatracking.api.legal.gateway

import com.zensavo.moddatatracking.api.legal.data.Tracker

interface LegalMutableGateway : LegalGateway {

  fun setTrackers(trackers: MutableList<Tracker>)
}
