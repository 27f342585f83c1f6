/*
 * Typed form of the AutoDustEmptyingArea properties. Gson fills it from the JSON keys appValues,
 * balanced, high and max.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.autodustemptying

import com.google.gson.annotations.SerializedName

data class TuyaAutoDustEmptyingAreaProperties (
    @SerializedName("appValues")
    val appValues: AppValues
) {
    data class AppValues(
        @SerializedName("balanced")
        val balanced: Int,

        @SerializedName("high")
        val high: Int,

        @SerializedName("max")
        val max: Int
    )
}
