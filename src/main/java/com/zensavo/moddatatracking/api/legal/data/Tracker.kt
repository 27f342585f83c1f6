/*
 * A single tracker choice, a cookie purpose key with its on or off state.
 */
package com.zensavo.moddatatracking.api.legal.data

import com.google.gson.annotations.SerializedName

data class Tracker(
    @SerializedName("cookiePurposes")
    val cookiePurposes: String? = null,
    @SerializedName("state")
    var state: Boolean? = null
)
