/*
 * Stores, as a Realm object that Gson can also serialize, the timestamp of the last map fetch
 * under an integer primary key.
 */
package com.zensavo.dralalor.map.permanent.repository.model.realmmodel

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * RealmObject used to store information about the last time the map was fetched.
 */
open class CacheMapLastFetchInfo : RealmObject, io.realm.com_zensavo_dralalor_map_permanent_repository_model_realmmodel_CacheMapLastFetchInfoRealmProxyInterface {

    /**
     * Every instance starts with key 1, so all records share that key unless the id setter changes
     * it.
     */
    @PrimaryKey
    @SerializedName(ID)
    var id: Int = 1

    @SerializedName(TIMESTAMP)
    var timestamp: Long? = null

    constructor() : super()

    constructor(timestamp: Long) : this() {
        this.timestamp = timestamp
    }

    /**
     * These proxy accessors read and write the backing fields directly.
     */
    override fun `realmGet$id`() = id

    override fun `realmSet$id`(value: Int) {
        id = value
    }

    override fun `realmGet$timestamp`() = timestamp

    override fun `realmSet$timestamp`(value: Long?) {
        timestamp = value
    }

    companion object {
        const val ID = "id"
        const val TIMESTAMP = "timestamp"
    }
}
