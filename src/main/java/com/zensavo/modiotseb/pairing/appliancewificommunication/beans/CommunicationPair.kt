/*
 * Pairing reply holding the JSON "device_code" string and the "status" integer.
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication.beans

import com.google.gson.annotations.SerializedName

data class CommunicationPair(@SerializedName("device_code") val deviceCode: String,
                             @SerializedName("status") val status: Int)
