/*
 * Stores a media item's length, height and width as nullable Ints, persisted by Realm and filled
 * by Gson from JSON keys with the same names.
 */
package com.zensavo.modapplianceselection.api.data.remote.kitchenware.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Metadata from kitchenwares
 */
open class KitchenwareMetadata : RealmObject() {

    /**
     * A missing key leaves null, not zero.
     */
    @SerializedName("length")
    var length: Int? = null

    @SerializedName("height")
    var height: Int? = null

    @SerializedName("width")
    var width: Int? = null

    companion object {

        const val LENGTH = "length"
        const val HEIGHT = "height"
        const val WIDTH = "width"
    }
}
