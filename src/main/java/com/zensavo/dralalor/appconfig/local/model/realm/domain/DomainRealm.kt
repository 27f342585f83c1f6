/*
 * Defines a stored domain entry made of a name and its list of environment records.
 */
package com.zensavo.dralalor.appconfig.local.model.realm.domain

import io.realm.RealmList
import io.realm.RealmObject

open class DomainRealm : RealmObject() {
    lateinit var name: String
    lateinit var environments: RealmList<EnvironmentRealm>
}
