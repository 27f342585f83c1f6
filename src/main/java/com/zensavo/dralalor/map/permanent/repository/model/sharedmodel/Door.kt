/*
 * Describes a door by the two area numbers it joins and its separator line, and writes it to a
 * parcel and reads it back by hand.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable

import com.zensavo.dralalor.map.common.model.MapPoint

/**
 * A door is between 2 areas, with a separator line as the border between them.
 */
data class Door(val from: Int, val to: Int, val line: Line) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written as from, to, then line, and the creator reads them back in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(from)
        writeInt(to)
        writeParcelable(line, flags)
    }

    companion object {

        @JvmField
        val DEFAULT_LINE = Line(MapPoint(0F, 0F), MapPoint(0F, 0F))

        @JvmField
        val CREATOR = object : Parcelable.Creator<Door> {
            override fun createFromParcel(parcel: Parcel): Door = with(parcel) {
                // A missing line, or a parcelable that is not a Line, falls back to the
                // zero-length default line.
                return Door(readInt(), readInt(), readParcelable<Parcelable>(Line::class.java.classLoader) as? Line ?: DEFAULT_LINE)
            }

            override fun newArray(size: Int): Array<Door?> = arrayOfNulls(size)
        }
    }
}
