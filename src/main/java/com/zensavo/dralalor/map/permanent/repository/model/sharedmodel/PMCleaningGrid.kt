/*
 * Holds a cleaning grid snapshot (map id, cell size, lower-left corner, the cleaned points and a
 * timestamp) and implements Parcelable so it can be written to and rebuilt from an Android Parcel.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable

import com.zensavo.dralalor.map.common.model.MapPoint

data class PMCleaningGrid(
        var mapId: Long,
        var cellSize: Float,
        var lowerLeft: MapPoint,
        var alreadyCleaned: List<MapPoint>,
        var timestamp: Long
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null corner becomes
     * MapPoint(0f, 0f) and a null list becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readFloat(),
            parcel.readParcelable<Parcelable>(MapPoint::class.java.classLoader) as? MapPoint ?: MapPoint(0f, 0f),
            parcel.createTypedArrayList(MapPoint.CREATOR) ?: listOf(),
            parcel.readLong()
    )

    /**
     * Any change to this order must be mirrored in the Parcel constructor, or fields are read back
     * from the wrong positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mapId)
        parcel.writeFloat(cellSize)
        parcel.writeParcelable(lowerLeft, flags)
        parcel.writeTypedList(alreadyCleaned)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PMCleaningGrid> {
            override fun createFromParcel(parcel: Parcel): PMCleaningGrid {
                return PMCleaningGrid(parcel)
            }

            override fun newArray(size: Int): Array<PMCleaningGrid?> {
                return arrayOfNulls(size)
            }
        }
    }
}
