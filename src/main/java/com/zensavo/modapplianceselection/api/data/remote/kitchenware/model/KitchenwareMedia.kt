package com.zensavo.modapplianceselection.api.data.remote.kitchenware.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Realm model filled by Gson from the JSON keys; every field is nullable because any key may be
 * absent. The companion constants repeat the field names for use in Realm queries.
 */
open class KitchenwareMedia : RealmObject() {

    @SerializedName("original")
    var original: String? = null

    @SerializedName("thumbnail")
    var thumbnail: String? = null

    @SerializedName("metadata")
    var metadata: KitchenwareMetadata? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("creationDate")
    var creationDate: String? = null

    @SerializedName("key")
    var key: String? = null

    /**
     * Null when the key is missing, so check it explicitly rather than treating null as false.
     */
    @SerializedName("isDisabled")
    var isDisabled: Boolean? = null

    companion object {
        const val ORIGINAL = "original"
        const val THUMBNAIL = "thumbnail"
        const val METADATA = "metadata"
        const val TYPE = "type"
        const val CREATION_DATE = "creationDate"
        const val KEY = "key"
        const val IS_DISABLED = "isDisabled"
    }
}
