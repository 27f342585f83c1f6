/*
 * Wrapper for the JSON "ssids" array, kept in the order received.
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication.beans

import com.google.gson.annotations.SerializedName

data class SebCommunicationSSIDs(@SerializedName("ssids") val ssids: List<SebCommunicationSSID>)
