/*
 * Top-level sync response, filled by Gson and stored by Realm: objects holds the content items,
 * meta holds the SavMeta counters, and deleted holds a list of strings wrapped as SavRealmString.
 */
package com.zensavo.mod_android_sav.api.beans

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class SavDataRoot : RealmObject(), io.realm.com_zensavo_mod_android_sav_api_beans_SavDataRootRealmProxyInterface {

    @SerializedName(OBJECTS)
    var objects: RealmList<SavObjects>? = null

    @SerializedName(META)
    var meta: SavMeta? = null

    @SerializedName(DELETED)
    var deleted: RealmList<SavRealmString>? = null

    /**
     * Each realmGet/realmSet pair reads or assigns the matching property directly.
     */
    override fun `realmGet$deleted`() = deleted

    override fun `realmSet$deleted`(value: RealmList<SavRealmString>?) {
        deleted = value
    }

    override fun `realmGet$meta`() = meta

    override fun `realmSet$meta`(value: SavMeta?) {
        meta = value
    }

    override fun `realmGet$objects`() = objects

    override fun `realmSet$objects`(value: RealmList<SavObjects>?) {
        objects = value
    }

    companion object {

        const val OBJECTS = "objects"
        const val META = "meta"
        const val DELETED = "deleted"
    }
}
