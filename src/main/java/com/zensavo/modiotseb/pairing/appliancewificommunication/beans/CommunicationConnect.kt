/*
 * Reply to a connect request, carrying the integer under the JSON "status" key.
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication.beans

import com.google.gson.annotations.SerializedName

data class CommunicationConnect(@SerializedName("status") val status: Int)
