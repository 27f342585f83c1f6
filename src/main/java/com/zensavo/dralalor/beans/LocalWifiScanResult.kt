/*
 * Describes one Wi-Fi network from a scan, with every field nullable, and parcels it by hand.
 * `writeToParcel` and `CREATOR` must stay in step: the eight values are written and read in the
 * same fixed order, strings and ints alike. Equality, hashing and `toString` cover all eight
 * fields.
 */
package com.zensavo.dralalor.beans

import android.os.Parcel
import android.os.Parcelable

data class LocalWifiScanResult(
    val ssid: String?,
    val rawSsid: String?,
    val bssid: String?,
    val channel: Int?,
    val protocol: String?,
    val pairwiseChiper: String?,
    val groupChiper: String?,
    val rssi: Int?,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(ssid)
    parcel.writeString(rawSsid)
    parcel.writeString(bssid)
    // A null channel is written as 0, so after a round trip it reads back as 0, not null; `rssi`
    // is handled the same way below.
    parcel.writeInt(channel ?: 0)
    parcel.writeString(protocol)
    parcel.writeString(pairwiseChiper)
    parcel.writeString(groupChiper)
    parcel.writeInt(rssi ?: 0)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalWifiScanResult) return false

    if (ssid != other.ssid) return false
    if (rawSsid != other.rawSsid) return false
    if (bssid != other.bssid) return false
    if (channel != other.channel) return false
    if (protocol != other.protocol) return false
    if (pairwiseChiper != other.pairwiseChiper) return false
    if (groupChiper != other.groupChiper) return false
    if (rssi != other.rssi) return false

    return true
  }

  /**
   * Folds each field in with the multiplier 31, with null counting as 0, matching the fields that
   * equals compares.
   */
  override fun hashCode(): Int {
    var result = ssid?.hashCode() ?: 0
    result = 31 * result + (rawSsid?.hashCode() ?: 0)
    result = 31 * result + (bssid?.hashCode() ?: 0)
    result = 31 * result + (channel?.hashCode() ?: 0)
    result = 31 * result + (protocol?.hashCode() ?: 0)
    result = 31 * result + (pairwiseChiper?.hashCode() ?: 0)
    result = 31 * result + (groupChiper?.hashCode() ?: 0)
    result = 31 * result + (rssi?.hashCode() ?: 0)

    return result
  }

  override fun toString(): String =
      "LocalWifiScanResult(" +
          "ssid=$ssid, " +
          "rawSsid=$rawSsid, " +
          "bssid=$bssid, " +
          "channel=$channel, " +
          "protocol=$protocol, " +
          "pairwiseChiper=$pairwiseChiper, " +
          "groupChiper=$groupChiper, " +
          "rssi=$rssi" +
          ")"

  companion object {
    /**
     * JvmField makes CREATOR a plain static field, which is where the Android Parcelable framework
     * looks for it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LocalWifiScanResult> =
        object : Parcelable.Creator<LocalWifiScanResult> {
          // Reads in exactly the order `writeToParcel` writes; reordering either side alone would
          // shift values into the wrong fields.
          override fun createFromParcel(parcel: Parcel): LocalWifiScanResult? =
              LocalWifiScanResult(
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readInt(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readString(),
                  parcel.readInt(),
              )
          override fun newArray(size: Int): Array<LocalWifiScanResult?> = arrayOfNulls(size)
        }
  }
}
