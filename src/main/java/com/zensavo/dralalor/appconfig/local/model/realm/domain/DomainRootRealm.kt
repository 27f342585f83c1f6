package com.zensavo.dralalor.appconfig.local.model.realm.domain

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every instance uses key 1, so at most one root row can exist.
 */
open class DomainRootRealm : RealmObject() {
    lateinit var domains: RealmList<DomainRealm>

    // Fixed key: a single root entry is stored
    @PrimaryKey
    var primaryKey: Int = 1
}
