/*
 * Gson model of a device identifier whose sourceSystem is always the fixed string PRO.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans

import com.google.gson.annotations.SerializedName

data class DeviceIdentifier(
    @SerializedName("functionalId")
    val functionalId: String
) {

    /**
     * This is not a constructor property, so the generated equals and copy ignore it.
     */
    @SerializedName("sourceSystem")
    val sourceSystem = "PRO"

    override fun hashCode(): Int = functionalId.hashCode() * 31 + sourceSystem.hashCode()

    override fun toString(): String = "DeviceIdentifier(functionalId=$functionalId, sourceSystem=$sourceSystem)"
}
