/*
 * Describes what a cleaning job covers and parcels it: a map id, room ids and names, suction power
 * and cleaning mode. Enums are written by constant name. The Parcel constructor, which CREATOR
 * also uses, reads the fields in writeToParcel's order.
 */
package com.zensavo.dralalor.beans.branerex_local

import android.os.Parcel
import android.os.Parcelable

import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower

data class LocalTask(
  var mapId: Long,
  var roomIds: List<Int>,
  var vacuumPower: LocalVacuumPower,
  var localCleaningMode: LocalCleaningMode,
  var roomNames: String
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR =
      object : Parcelable.Creator<LocalTask> {
        override fun createFromParcel(source: Parcel): LocalTask = LocalTask(source)

        override fun newArray(size: Int): Array<LocalTask?> = arrayOfNulls(size)
      }
  }

  constructor(parcel: Parcel) : this(
    parcel.readLong(),
    parcel.createIntArray()?.toList() ?: listOf(),
    LocalVacuumPower.valueOf(parcel.readString() ?: ""),
    LocalCleaningMode.valueOf(parcel.readString() ?: ""),
    parcel.readString() ?: ""
  )

  /**
   * Placeholder task with map id -1, no rooms and an empty room-name string.
   */
  constructor() : this(
      -1,
      ArrayList(),
    LocalVacuumPower.DEFAULT,
    LocalCleaningMode.CLEANING_MODE_CLEAN_ALL,
    ""
  )

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(mapId)
    parcel.writeIntArray(roomIds.toIntArray())
    parcel.writeString(vacuumPower.name)
    parcel.writeString(localCleaningMode.name)
    parcel.writeString(roomNames)
  }
}
