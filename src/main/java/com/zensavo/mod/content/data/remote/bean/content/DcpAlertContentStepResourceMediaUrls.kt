/*
 * Holds one media item's original URL, thumbnail URL and original filename, each staying null when
 * its JSON key is absent.
 */
package com.zensavo.mod.content.data.remote.bean.content

import com.google.gson.annotations.SerializedName

data class DcpAlertContentStepResourceMediaUrls(
    @SerializedName("original")
    val original: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("originalFilename")
    val originalFilename: String? = null
)
