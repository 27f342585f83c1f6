/*
 * Carries a robot's map id, position, heading and an animation duration hint, and copies them to
 * and from an Android Parcel. Fields go in one fixed order: map id, position, heading, duration.
 * Changing that order on only one side shifts every later read onto the wrong bytes.
 */
package com.zensavo.dralalor.map.common.model

import android.os.Parcel
import android.os.Parcelable

data class LocalRobotPosition(
    val mapId: Long,
    var position: MapPoint,
    val heading: Float,
    // Hint for animation time length
    val animationDurationInMillis: Long
) : Parcelable {

    /**
     * A null or non-MapPoint position becomes the origin, so reading never yields a null position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable<Parcelable>(MapPoint::class.java.classLoader) as? MapPoint ?: MapPoint(0f, 0f),
        parcel.readFloat(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mapId)
        parcel.writeParcelable(position, flags)
        parcel.writeFloat(heading)
        parcel.writeLong(animationDurationInMillis)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalRobotPosition> = object : Parcelable.Creator<LocalRobotPosition> {
            override fun createFromParcel(parcel: Parcel): LocalRobotPosition = LocalRobotPosition(parcel)

            override fun newArray(size: Int): Array<LocalRobotPosition?> = arrayOfNulls(size)
        }
    }
}
