/*
 * One media entry of a content item: its id, whether it is the cover, the resource URI, a tag list
 * of SavRealmString and a single thumbs string.
 */
package com.zensavo.mod_android_sav.api.beans

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class SavResourceMedias : RealmObject() {

    @SerializedName(ID)
    var id: String? = null

    /**
     * Stays false when the JSON omits isCoverMedia.
     */
    @SerializedName(IS_COVER_MEDIA)
    var isCoverMedia: Boolean = false

    @SerializedName(RESOURCE_URI)
    var resource_uri: String? = null

    @SerializedName(TAGS)
    var tags: RealmList<SavRealmString>? = null

    @SerializedName(THUMBS)
    var thumbs: String? = null

    companion object {

        const val ID = "id"
        const val IS_COVER_MEDIA = "isCoverMedia"
        const val RESOURCE_URI = "resource_uri"
        const val TAGS = "tags"
        const val THUMBS = "thumbs"
    }
}
