package com.zensavo.dralalor.cycle.data.manual.realm

import io.realm.RealmObject

/**
 * A manual cleaning mode wish stored by app versions before 7.3; the 7.3 migration step deletes
 * those whose carpet pattern is no longer offered.
 */
open class ManualModeWishInRealm : RealmObject() {
    var pattern: String? = null
}
