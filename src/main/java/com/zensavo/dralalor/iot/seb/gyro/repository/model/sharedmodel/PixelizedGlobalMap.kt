/*
 * Parcelable map snapshot for one appliance, holding its ids, timestamp, docking pose, point list
 * and an optional robot position. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must change
 * together.
 */
package com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable

import com.zensavo.dralalor.map.common.interfaces.GlobalMap
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.MapPoint

data class PixelizedGlobalMap(val iotApplianceId: String,
                              val mapId: Long = -1L,
                              val timestamp: Long = 0L,
                              override var dockingPose: LocalDockingPose = LocalDockingPose(),
                              val map: List<MapPoint> = emptyList(),
                              val robotPosition: LocalRobotPosition? = null) : GlobalMap, Parcelable {

    /**
     * readString()!! throws if the id was written as null; a missing docking pose or point list
     * becomes a default pose or an empty list, while robotPosition stays null.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readLong(),
            source.readLong(),
            (source.readParcelable<Parcelable>(LocalDockingPose::class.java.classLoader) as? LocalDockingPose) ?: LocalDockingPose(),
            source.createTypedArrayList(MapPoint.CREATOR) ?: ArrayList(),
            source.readParcelable<Parcelable>(LocalRobotPosition::class.java.classLoader) as? LocalRobotPosition
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(iotApplianceId)
        writeLong(mapId)
        writeLong(timestamp)
        writeParcelable(dockingPose, flags)
        writeTypedList(map)
        writeParcelable(robotPosition, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PixelizedGlobalMap> = object : Parcelable.Creator<PixelizedGlobalMap> {
            override fun createFromParcel(source: Parcel): PixelizedGlobalMap = PixelizedGlobalMap(source)
            override fun newArray(size: Int): Array<PixelizedGlobalMap?> = arrayOfNulls(size)
        }
    }
}
