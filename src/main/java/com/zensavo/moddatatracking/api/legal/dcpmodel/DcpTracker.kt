/*
 * The Realm form of a Tracker: a purpose key and its state.
 */
package com.zensavo.moddatatracking.api.legal.dcpmodel

import io.realm.RealmObject

open class DcpTracker(
    var cookiePurposes: String? = null,
    var state: Boolean? = null
) : RealmObject()
