/*
 * Parcelable result pairing a map point with two float distances, one to the nearest segment and
 * one to the centroid; the point is written as a nested parcelable ahead of the two floats.
 */
package com.zensavo.dralalor.map.permanent.model

import android.os.Parcel
import android.os.Parcelable

import com.zensavo.dralalor.map.common.model.MapPoint

data class InnerCenterResult(
        var center: MapPoint,
        var distanceToNearestSegment: Float,
        var distanceToCentroid: Float
) : Parcelable {

    /**
     * If the parcel yields no MapPoint, the center falls back to (0, 0) instead of failing; the
     * two floats are then read in the order they were written.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable<Parcelable>(MapPoint::class.java.classLoader) as? MapPoint
            ?: MapPoint(0f, 0f), parcel.readFloat(), parcel.readFloat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(center, flags)
        parcel.writeFloat(distanceToNearestSegment)
        parcel.writeFloat(distanceToCentroid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<InnerCenterResult> = object : Parcelable.Creator<InnerCenterResult> {
            override fun createFromParcel(parcel: Parcel): InnerCenterResult {
                return InnerCenterResult(parcel)
            }

            override fun newArray(size: Int): Array<InnerCenterResult?> {
                return arrayOfNulls(size)
            }
        }

    }
}
