/*
 * Maps appliance SSID beans to the common CommunicationSSID model field for field. The list
 * version keeps order and length, so an empty list stays empty.
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.SebCommunicationSSID

internal fun List<SebCommunicationSSID>.toCommon() = map { it.toCommon() }

fun SebCommunicationSSID.toCommon() = CommunicationSSID(
        ssid = ssid,
        channel = channel,
        rssi = rssi,
        securityMode = securityMode
)
