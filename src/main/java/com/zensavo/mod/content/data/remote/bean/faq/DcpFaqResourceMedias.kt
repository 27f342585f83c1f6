/*
 * Gson bean for one FAQ media entry, with mutable public JVM fields for its id, tags, thumbnails
 * and resource URI.
 */
package com.zensavo.mod.content.data.remote.bean.faq

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

class DcpFaqResourceMedias {
    @SerializedName("")
    @JvmField
    var unkeyedValue: String? = null
    @SerializedName("id")
    @JvmField
    var mediaId: String? = null
    @SerializedName("tags")
    @JvmField
    var tags: List<String>? = null
    @SerializedName("thumbs")
    @JvmField
    var thumbnails: String? = null
    /**
     * Unlike the other fields this one is a non-null Boolean, so a missing key leaves it false.
     */
    @SerializedName("isCoverMedia")
    @JvmField
    var coverMedia = false
    @SerializedName("resource_uri")
    @JvmField
    var resourceUri: String? = null
}
