package com.zensavo.mod_android_sav.api.beans

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * One sync response as stored in Realm: the changed objects, paging meta and deleted ids.
 */
open class SavDataRoot : RealmObject() {

    @SerializedName(OBJECTS)
    var objects: RealmList<SavObjects>? = null

    @SerializedName(META)
    var meta: SavMeta? = null

    /**
     * Deleted entries arrive as wrapped strings because a Realm list here holds objects, not plain
     * strings.
     */
    @SerializedName(DELETED)
    var deleted: RealmList<SavRealmString>? = null

    companion object {

        const val OBJECTS = "objects"
        const val META = "meta"
        const val DELETED = "deleted"
    }
}
