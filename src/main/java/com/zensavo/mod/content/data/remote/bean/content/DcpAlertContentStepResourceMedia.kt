package com.zensavo.mod.content.data.remote.bean.content

import com.google.gson.annotations.SerializedName

data class DcpAlertContentStepResourceMedia(
    @SerializedName("media")
    val media: DcpAlertContentStepResourceMediaUrls? = null
)
