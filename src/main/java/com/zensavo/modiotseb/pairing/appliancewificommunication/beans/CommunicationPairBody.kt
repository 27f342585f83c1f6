/*
 * Pairing request body. The host name goes out under the JSON key "host_name".
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication.beans

import com.google.gson.annotations.SerializedName

data class CommunicationPairBody(@SerializedName("host_name") val hostName: String)
