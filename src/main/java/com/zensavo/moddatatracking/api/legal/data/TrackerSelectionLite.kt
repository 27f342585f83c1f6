/*
 * A set of tracker choices with its expiration, mapped by Gson under these JSON names.
 */
package com.zensavo.moddatatracking.api.legal.data

import com.google.gson.annotations.SerializedName

data class TrackerSelectionLite(
    @SerializedName("trackers")
    val trackers: MutableList<Tracker>,
    @SerializedName("expiration")
    val expiration: Long
)
