/*
 * Parcelable holder for an appliance's MAC address and Wi-Fi firmware version, either nullable.
 */
package com.zensavo.modcore.iot.pairing.appliancewificommunication.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize data class CommunicationApplianceInformation(val macAddress: String?, val wifiFirmwareVersion: String?) : Parcelable
