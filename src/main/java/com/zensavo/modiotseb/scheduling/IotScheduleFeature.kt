package com.zensavo.modiotseb.scheduling

import com.google.gson.annotations.SerializedName

/**
 * One feature of a device schedule, both in their device form: for example feature "motorSpeed"
 * with value "S3".
 */
data class IotScheduleFeature(
    @SerializedName("feature") val feature: String,
    @SerializedName("value") val value: String
)
