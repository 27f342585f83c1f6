/*
 * One network seen by the appliance, read from JSON keys. Channel and security mode arrive as
 * strings, while rssi is an integer.
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication.beans

import com.google.gson.annotations.SerializedName

data class SebCommunicationSSID(@SerializedName("ssid") val ssid: String,
                                @SerializedName("channel") val channel: String,
                                @SerializedName("rssi") val rssi: Int,
                                @SerializedName("security_mode") val securityMode: String)
