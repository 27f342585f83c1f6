/*
 * Gson-mapped body of a successful pairing, holding the appliance string and a nested functional
 * id.
 */
package com.zensavo.modiot.internal.entity

import com.google.gson.annotations.SerializedName

internal data class PairingSuccessResponse(
        @field:SerializedName("appliance") var appliance: String,
        @field:SerializedName("iot") var iot: PairingSuccessResponse.Iot) {

    /**
     * The appliance field appears as "type" in the string form.
     */
    override fun toString(): String {
        return "PairingSuccessResponse(type=$appliance, iot=$iot)"
    }

    internal data class Iot(
            @field:SerializedName("functionalId") var functionalId: String)
}
