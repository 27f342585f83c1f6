/*
 * Gson maps this IoT device description to the JSON keys functionalId, thingType and source.
 */
package com.zensavo.dralalor.beans.dcp

import com.google.gson.annotations.SerializedName

data class IotThing(
    @SerializedName("functionalId") private val serialId: String,
    @SerializedName("thingType") private val thingType: String,
    @SerializedName("source") private val source: String
)
