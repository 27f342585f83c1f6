/*
 * Gson target for the mop drying duration capability, whose appValues object holds integers under
 * the JSON keys short, medium and long.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.mopsettings

import com.google.gson.annotations.SerializedName

data class MopDryingDurationProperties(
    @SerializedName("appValues")
    val appValues: AppValues
) {
    data class AppValues constructor(
        @SerializedName("short")
        val short: Int,
        @SerializedName("medium")
        val medium: Int,
        @SerializedName("long")
        val long: Int,
    )
}
