/*
 * Parcelable description of one Wi-Fi network: name, channel, RSSI and security mode.
 */
package com.zensavo.modcore.iot.pairing.appliancewificommunication.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize data class CommunicationSSID(val ssid: String, val channel: String, val rssi: Int, val securityMode: String) : Parcelable
