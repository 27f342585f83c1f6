/*
 * Defines a Realm-stored configuration record; the secondary constructor delegates to the empty
 * primary constructor and then assigns every field.
 */
package com.zensavo.dralalor.appconfig.local.model.realm.configuration

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ConfigurationRealm() : RealmObject() {
    /**
     * Realm uses id as the primary key, so each stored record needs a distinct id.
     */
    @PrimaryKey
    lateinit var id: String
    lateinit var domain: String
    lateinit var environment: String
    lateinit var brand: String
    var cdnEnable: Boolean = false

    constructor(
        id: String,
        domain: String,
        environment: String,
        brand: String,
        cdnEnable: Boolean,
    ) : this() {
        this.id = id
        this.domain = domain
        this.environment = environment
        this.brand = brand
        this.cdnEnable = cdnEnable
    }
}
