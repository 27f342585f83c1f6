package com.zensavo.dralalor.map.common.model

import android.os.Parcel
import android.os.Parcelable

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType

/**
 * x and y are mutable, so a point used as a hash key must not be moved afterwards.
 */
data class MapPoint @JvmOverloads constructor(var x: Float, var y: Float, val type: MapPointType = MapPointType.UNKNOWN, val id: Int = -1) : Parcelable {

    // The id is not parceled and gets its default value
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        MapPointType.valueOf(parcel.readString() ?: "")
    )

    /**
     * Only the coordinates, rounded to two decimals, appear in the text; type and id are left out.
     */
    override fun toString() = "(%.2f;%.2f)".format(x, y)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        // Type is stored by name, so renaming a MapPointType constant breaks reading previously
        // written parcels.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    /**
     * Snaps this point onto the horizontal or the vertical through [reference] when it lies within
     * [tolerance] of it, so a line drawn from [reference] comes out straight.
     */
    fun moveToNearestMagneticPoint(reference: MapPoint, tolerance: Float) {
        if (Math.abs(x - reference.x) < tolerance) x = reference.x
        if (Math.abs(y - reference.y) < tolerance) y = reference.y
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapPoint> = object : Parcelable.Creator<MapPoint> {
            override fun createFromParcel(parcel: Parcel): MapPoint = MapPoint(parcel)

            override fun newArray(size: Int): Array<MapPoint?> = arrayOfNulls(size)
        }
    }
}
