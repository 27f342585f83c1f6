/*
 * Holds a docking station's map vertex, heading and validity flag, and copies them to and from an
 * Android Parcel. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them: vertex, then heading, then validity.
 */
package com.zensavo.dralalor.map.common.model

import android.os.Parcel
import android.os.Parcelable

data class LocalDockingPose(
    var vertex: MapPoint,
    val heading: Float,
    val isValid: Boolean
) : Parcelable {
    /**
     * Default pose: origin, zero heading, marked invalid.
     */
    constructor() : this(vertex = MapPoint(0f, 0f), heading = 0f, isValid = false)

    /**
     * A null or non-MapPoint vertex falls back to the origin, and any nonzero int reads as valid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(MapPoint::class.java.classLoader) as? MapPoint ?: MapPoint(0f, 0f),
        parcel.readFloat(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(vertex, flags)
        parcel.writeFloat(heading)
        parcel.writeInt(if (isValid) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalDockingPose> = object : Parcelable.Creator<LocalDockingPose> {
            override fun createFromParcel(parcel: Parcel): LocalDockingPose = LocalDockingPose(parcel)

            override fun newArray(size: Int): Array<LocalDockingPose?> = arrayOfNulls(size)
        }
    }
}
