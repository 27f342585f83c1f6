/*
 * Holds Wi-Fi connection details and parcels them: network name, signal strength, MAC address and
 * IP address. They are written as string, int, string, string, which is the order the creator
 * reads back.
 */
package com.zensavo.dralalor.beans.branerex_local

import android.os.Parcel
import android.os.Parcelable

class LocalWifiStatus(
  val ssid: String,
  val signalStrength: Int,
  var macAddress: String,
  var ipAddress: String
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<LocalWifiStatus> {
        override fun createFromParcel(source: Parcel): LocalWifiStatus =
          LocalWifiStatus(source.readString() ?: "", source.readInt(), source.readString() ?: "", source.readString() ?: "")

        override fun newArray(size: Int): Array<LocalWifiStatus?> = arrayOfNulls(size)
      }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(ssid)
    parcel.writeInt(signalStrength)
    parcel.writeString(macAddress)
    parcel.writeString(ipAddress)
  }
}
