/*
 * A Parcelable snapshot of a map's features: its id, docking pose, the Line segments and a
 * timestamp. The parcel constructor reads in the order writeToParcel writes. A missing pose
 * becomes LocalDockingPose() and a missing list becomes empty.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable
import com.zensavo.dralalor.map.common.model.LocalDockingPose

data class LocalFeatureMap(
    val mapId: Long, // Map ID
    val dockingPose: LocalDockingPose, // Docking pose
    val lines: List<Line>, // Lines
    val timestamp: Long // Map timestamp
): Parcelable {

    /**
     * Each Line is rebuilt through Line.CREATOR, which restores its stored slope, intercept and
     * vertical flag.
     */
    constructor(parcel: Parcel) : this(
        mapId = parcel.readLong(),
        dockingPose = parcel.readParcelable<Parcelable>(LocalDockingPose::class.java.classLoader) as? LocalDockingPose ?: LocalDockingPose(),
        lines = parcel.createTypedArrayList(Line.CREATOR) ?: emptyList(),
        timestamp = parcel.readLong()
    )

    companion object CREATOR : Parcelable.Creator<LocalFeatureMap> {
        override fun createFromParcel(parcel: Parcel): LocalFeatureMap =
            LocalFeatureMap(parcel)

        override fun newArray(size: Int): Array<LocalFeatureMap?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Compares all four fields, including timestamp, unlike LocalCleaningGrid. The lines must
     * match in order, and Line equality checks only endpoints.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalFeatureMap) return false

        if (mapId != other.mapId) return false
        if (dockingPose != other.dockingPose) return false
        if (lines != other.lines) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(mapId)
            writeParcelable(dockingPose, flags)
            writeTypedList(lines)
            writeLong(timestamp)
        }
    }
}
