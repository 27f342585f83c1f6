/*
 * Connect request body, sent with the JSON keys "ssid" and "password". Neither value may be null.
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication.beans

import com.google.gson.annotations.SerializedName

data class CommunicationConnectBody(@SerializedName("ssid") val ssid: String,
                                    @SerializedName("password") val password: String)
