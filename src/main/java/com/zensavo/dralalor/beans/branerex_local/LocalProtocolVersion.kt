/*
 * Carries a three-part protocol version through Android parcels as three ints in the order major,
 * minor, patch. The creator reads them back in that same order. versionCode ignores patch, so
 * 1.2.0 and 1.2.7 both give 1002.
 */
package com.zensavo.dralalor.beans.branerex_local

import android.os.Parcel
import android.os.Parcelable

class LocalProtocolVersion(val major: Int, val minor: Int, val patch: Int) :
  Parcelable {

  // Zero-padded major and minor joined into one number, e.g. 1.2 -> 1002
  val versionCode: Int = ("%03d".format(major) + "%03d".format(minor)).toInt()

  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<LocalProtocolVersion> {
        // Each readInt consumes the next int, so the argument order must match the write order
        // exactly.
        override fun createFromParcel(source: Parcel): LocalProtocolVersion =
          LocalProtocolVersion(source.readInt(), source.readInt(), source.readInt())

        override fun newArray(size: Int): Array<LocalProtocolVersion?> = arrayOfNulls(size)
      }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(major)
    parcel.writeInt(minor)
    parcel.writeInt(patch)
  }
}
