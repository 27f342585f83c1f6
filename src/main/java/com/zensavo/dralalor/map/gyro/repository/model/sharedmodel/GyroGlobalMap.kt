/*
 * Holds one gyro map's id, timestamp, docking pose, points and optional robot position, and passes
 * it between Android components as a Parcelable. The parcel constructor and writeToParcel must
 * read and write the fields in the same order, so adding a field means changing both. The cleaned
 * surface is derived from the points on demand rather than stored.
 */
package com.zensavo.dralalor.map.gyro.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.interfaces.GlobalMap

data class GyroGlobalMap(
    override val mapId: Long = -1,
    override val timestamp: Long = 0,
    override var dockingPose: LocalDockingPose = LocalDockingPose(),
    var map: List<MapPoint> = emptyList(),
    var robotPosition: LocalRobotPosition? = null
) : GlobalMap, Parcelable {

    /**
     * Falls back to a default docking pose and an empty list when the parcel yields null for them,
     * while robotPosition stays nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readParcelable<Parcelable>(LocalDockingPose::class.java.classLoader) as? LocalDockingPose ?: LocalDockingPose(),
        parcel.createTypedArrayList(MapPoint.CREATOR) ?: ArrayList(),
        parcel.readParcelable<Parcelable>(LocalRobotPosition::class.java.classLoader) as? LocalRobotPosition
    )

    /**
     * Counts only points of type CLEANED, not SECOND_CLEAN, and counts each (x, y) position once,
     * so three cleaned points where two share a position give 2 × 0.0225 = 0.045.
     */
    fun getCleaningAreaSurfaceInSquareMeter(): Float {
        return map.filter {
            it.type == MapPointType.CLEANED
        }.map {
            Pair(it.x, it.y)
        }.distinct().size * ROBOT_INDIVIDUAL_POINT_SIZE_IN_SQUARE_METER
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mapId)
        parcel.writeLong(timestamp)
        parcel.writeParcelable(dockingPose, flags)
        parcel.writeTypedList(map)
        parcel.writeParcelable(robotPosition, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val ROBOT_INDIVIDUAL_POINT_SIZE_IN_SQUARE_METER = 0.0225f

        @JvmField
        val CREATOR = object : Parcelable.Creator<GyroGlobalMap> {
            override fun createFromParcel(parcel: Parcel): GyroGlobalMap {
                return GyroGlobalMap(parcel)
            }

            override fun newArray(size: Int): Array<GyroGlobalMap?> {
                return arrayOfNulls(size)
            }
        }
    }
}
