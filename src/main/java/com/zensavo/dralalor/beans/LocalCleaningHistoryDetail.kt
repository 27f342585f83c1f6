/*
 * Holds one cleaning run as a Parcelable record: end time, duration in minutes, area in square
 * meters, robot status, map data, task type, source and whether it is the current run. The map
 * data takes one of three shapes, so readers must branch on the subclass to reach it.
 */
package com.zensavo.dralalor.beans

import android.os.Parcel
import android.os.Parcelable
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType
import com.zensavo.dralalor.map.permanent.model.task.RoomTask
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalCleaningHistoryDetail(
    val cleanEndTimeInMillis: Long,
    val cleanDurationInMin: Long,
    val cleaningAreaSurfaceInSquareMeter: Float,
    val localRobotStatus: LocalRobotStatus,
    val mapData: MapData,
    val type: CleaningTaskType,
    val source: CleaningSource,
    val isCurrent: Boolean
) : Parcelable {
    // Key built from the end time, duration and cleaned area only, leaving out the map data.
    fun summary() = "$cleanEndTimeInMillis-$cleanDurationInMin-$cleaningAreaSurfaceInSquareMeter"

    enum class CleaningSource { USER, SCHEDULED, UNKNOWN }

    @Parcelize
    sealed class MapData : Parcelable {
        @Parcelize
        data class WithMapId(
            val mapId: Long,
            val roomTasks: List<RoomTask>
        ) : MapData()

        /**
         * Both fields are nullable, so either part may be absent even in this shape.
         */
        @Parcelize
        data class WithGlobalMap(
            val polygonGlobalMap: PolygonGlobalMap?,
            val cleaningGrid: LocalCleaningGrid?
        ) : MapData()

        /**
         * A single shared instance stands for a run with no map, and it has no fields to parcel.
         */
        @Parcelize
        data object NoMapData : MapData()
    }
}
