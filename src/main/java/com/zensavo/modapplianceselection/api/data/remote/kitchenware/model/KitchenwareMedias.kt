package com.zensavo.modapplianceselection.api.data.remote.kitchenware.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * A media is composed by a picture and its metadata. We can also set it as a cover picture of a specific kitchenware with a property.
 */
open class KitchenwareMedias : RealmObject() {

    /**
     * Wraps a media with its identifier and cover flag. A null isCover means the key was absent
     * and is not the same as false.
     */
    @SerializedName("media")
    var media: KitchenwareMedia? = null

    @SerializedName("identifier")
    var identifier: String? = null

    @SerializedName("isCover")
    var isCover: Boolean? = null

    /**
     * Constants match the field names so Realm queries can refer to fields without literal
     * strings.
     */
    companion object {

        const val MEDIA = "media"
        const val IDENTIFIER = "identifier"
        const val IS_COVER = "isCover"
    }
}
