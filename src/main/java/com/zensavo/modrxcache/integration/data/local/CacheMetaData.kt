/*
 * Realm record of one cached entry: its store key, id, string primary key, and save time in epoch
 * milliseconds.
 */
package com.zensavo.modrxcache.integration.data.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

internal open class CacheMetaData : RealmObject() {

    companion object

    @RealmField
    lateinit var key: String

    @RealmField
    var id: Long = -1L

    @PrimaryKey
    lateinit var primaryKey: String

    @RealmField
    var creationDate: Long = -1L

}
