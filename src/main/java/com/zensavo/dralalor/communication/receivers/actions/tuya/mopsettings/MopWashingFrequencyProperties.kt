/*
 * Gson target for the mop self-clean frequency capability, whose appValues object holds integers
 * under the JSON keys low, mid and high.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.mopsettings

import com.google.gson.annotations.SerializedName

data class MopWashingFrequencyProperties(
    @SerializedName("appValues")
    val appValues: AppValues
) {
    data class AppValues constructor(
        @SerializedName("low")
        val low: Int,
        @SerializedName("mid")
        val mid: Int,
        @SerializedName("high")
        val high: Int,
    )
}
