package com.zensavo.dralalor.appconfig.local.model.realm.domain

import io.realm.RealmObject

/**
 * All five fields are lateinit and must be set before an unmanaged instance is read.
 */
open class EnvironmentRealm : RealmObject() {
    lateinit var name: String
    lateinit var url: String
    lateinit var api_key: String
    lateinit var url_iot: String
    lateinit var url_legal: String
}
