/*
 * One synced content item as Gson reads it and Realm stores it: id, state, brand, domain and type
 * strings, a title, body and external link, plus its media list.
 */
package com.zensavo.mod_android_sav.api.beans

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class SavObjects : RealmObject() {

    @SerializedName(ID)
    var id: String? = null

    @SerializedName(STATE)
    var state: String? = null

    @SerializedName(BRAND)
    var brand: String? = null

    @SerializedName(DOMAIN)
    var domain: String? = null

    @SerializedName(TYPE)
    var type: String? = null

    /**
     * Left null, not empty, when the key is missing from the JSON.
     */
    @SerializedName(RESOURCE_MEDIAS)
    var resourceMedias: RealmList<SavResourceMedias>? = null

    @SerializedName(TITLE)
    var title: String? = null

    @SerializedName(BODY)
    var body: String? = null

    @SerializedName(EXTERNAL_LINK)
    var externalLink: String? = null

    companion object {

        const val ID = "id"
        const val STATE = "state"
        const val BRAND = "brand"
        const val DOMAIN = "domain"
        const val TYPE = "type"
        const val RESOURCE_MEDIAS = "resourceMedias"
        const val TITLE = "title"
        const val BODY = "body"
        const val EXTERNAL_LINK = "externalLink"
    }
}
