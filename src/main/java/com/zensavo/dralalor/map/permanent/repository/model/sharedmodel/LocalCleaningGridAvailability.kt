/*
 * Parcelable answer to whether a cleaning grid exists. Available writes only the wrapped grid's
 * fields, and Unavailable writes a single int. Each subtype has its own CREATOR, so the reader
 * must already know which subtype was written.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable

sealed class LocalCleaningGridAvailability: Parcelable {
    data class Available(val cleaningGrid: LocalCleaningGrid): LocalCleaningGridAvailability() {
        /**
         * Reads the grid directly with no leading marker, mirroring writeToParcel.
         */
        constructor(parcel: Parcel) : this(LocalCleaningGrid.createFromParcel(parcel))

        companion object CREATOR : Parcelable.Creator<Available> {
            override fun createFromParcel(parcel: Parcel): Available =
                Available(parcel)

            override fun newArray(size: Int): Array<Available?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            cleaningGrid.writeToParcel(dest, flags)
        }
    }
    data object Unavailable: LocalCleaningGridAvailability() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A placeholder int, so the parcel is not empty for this object. Its CREATOR reads and
            // discards it.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Unavailable> {
            override fun createFromParcel(parcel: Parcel): Unavailable {
                parcel.readInt()
                return Unavailable
            }

            override fun newArray(size: Int): Array<Unavailable?> = arrayOfNulls(size)
        }
    }
}
