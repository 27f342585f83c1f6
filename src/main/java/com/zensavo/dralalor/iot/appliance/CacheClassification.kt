/*
 * Realm-persisted record keyed by id, holding a name plus an optional type and resource URI.
 */
package com.zensavo.dralalor.iot.appliance

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CacheClassification(
    @PrimaryKey var id: String = "",
    var name: String = "",
    var type: String? = null,
    var resourceUri: String? = null
) : RealmObject()
