/*
 * Holds one content step as read by Gson from the JSON keys in each SerializedName: a description,
 * its media list, a video URL and a redirect URL with its label.
 */
package com.zensavo.mod.content.data.remote.bean.content

import com.google.gson.annotations.SerializedName

data class DcpAlertContentStepObject(
    @SerializedName("description")
    val description: String? = null,

    @SerializedName("resourceMedias")
    val resourceMedias: List<DcpAlertContentStepResourceMedia>? = null,

    @SerializedName("videoUrl")
    val videoUrl: String? = null,

    @SerializedName("redirectUrl")
    val redirectUrl: String? = null,

    @SerializedName("redirectUrlLabel")
    val redirectUrlLabel: String? = null
)
