/*
 * Connection status reply, holding the integer under the JSON "status" key.
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication.beans

import com.google.gson.annotations.SerializedName

data class CommunicationConnected(@SerializedName("status") val status: Int)
