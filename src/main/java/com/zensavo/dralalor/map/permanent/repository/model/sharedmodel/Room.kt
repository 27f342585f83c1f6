/*
 * Holds one room of a saved map: its id, outline polygon, selection flag, name, order number,
 * state and per-room cleaning settings, plus optional statistics and door lines. The class is
 * Parcelable, so it can be passed between Android components. deepCopy gives a copy whose polygon,
 * door lines and statistics are new objects. equals, hashCode and toString are written out by hand
 * over the same fourteen constructor properties.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcelable
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.model.MapPoint
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor properties, and JvmOverloads gives
 * Java callers overloads that use the defaults for trailing parameters.
 */
@Parcelize
data class Room @JvmOverloads constructor(var roomId: Int,
                var polygon: Polygon,
                var isSelected: Boolean = false,
                var name: String? = null,
                var roomOrdinal: Int = 0,
                var roomState: RoomState = RoomState.CLEAN,
                var roomVacuumPower: LocalVacuumPower = LocalVacuumPower.DEFAULT,
                var roomMopHumidificationLevel: LocalMopHumidificationLevel = LocalMopHumidificationLevel.UNAVAILABLE,
                var roomType: LocalRoomType = LocalRoomType.NONE,
                var statistics: MapStatistics? = null,
                var doors: List<Line> = emptyList(),
                var mopPermission: LocalMopPermission = LocalMopPermission.UNAVAILABLE,
                var strategyMode: LocalStrategyMode = LocalStrategyMode.NORMAL,
                var workMode: LocalWorkMode = LocalWorkMode.UNKNOWN) : Parcelable {

    /** A forbidden room is shown disabled and can't be selected unless the map view allows it. */
    val isEnabled: Boolean
        get() = roomState != RoomState.FORBIDDEN

    /**
     * Prefers the average cleaning time when it is positive, else the estimated one.
     */
    val statisticsValue: Int?
        get() = if ((statistics?.averageCleaningTime ?: 0) > 0) {
            // When statistics is null, or its average time is null or not positive, the estimated
            // time is used: average 0 with estimated 12 gives 12, and null statistics gives null.
            statistics?.averageCleaningTime
        } else {
            statistics?.estimatedCleaningTime
        }

    /**
     * Rebuilds the polygon from the start point of each side in order, so sides A→B, B→C, C→A give
     * a new polygon built from A, B, C. The remaining fields are reused as they are.
     */
    fun deepCopy(): Room =
        Room(roomId,
                with(polygon) {
                    Polygon.Builder().apply { sides.forEach { addPoint(MapPoint(it.start.x, it.start.y)) } }.build()
                },
                isSelected,
                name,
                roomOrdinal,
                roomState,
                roomVacuumPower,
                roomMopHumidificationLevel,
                roomType,
                statistics?.copy(),
                doors.map { door -> Line.copy(door) },
                mopPermission,
                strategyMode,
                workMode)

    companion object {
        // Only -1 marks an id as invalid; 0 and every other negative value count as valid.
        fun isValid(roomId: Int): Boolean {
            return -1 != roomId
        }
    }

    /**
     * Compares all fourteen constructor properties, including the UI flag isSelected, so two rooms
     * that differ only in selection are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Room) return false

        if (roomId != other.roomId) return false
        if (polygon != other.polygon) return false
        if (isSelected != other.isSelected) return false
        if (name != other.name) return false
        if (roomOrdinal != other.roomOrdinal) return false
        if (roomState != other.roomState) return false
        if (roomVacuumPower != other.roomVacuumPower) return false
        if (roomMopHumidificationLevel != other.roomMopHumidificationLevel) return false
        if (roomType != other.roomType) return false
        if (statistics != other.statistics) return false
        if (doors != other.doors) return false
        if (mopPermission != other.mopPermission) return false
        if (strategyMode != other.strategyMode) return false
        if (workMode != other.workMode) return false

        return true
    }

    /**
     * Uses the same properties in the same order as equals, with multiplier 31; a null name or
     * null statistics adds 0. Because every property is var and feeds this value, a Room must not
     * be changed while it is a key or element in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = roomId
        result = 31 * result + polygon.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + roomOrdinal
        result = 31 * result + roomState.hashCode()
        result = 31 * result + roomVacuumPower.hashCode()
        result = 31 * result + roomMopHumidificationLevel.hashCode()
        result = 31 * result + roomType.hashCode()
        result = 31 * result + (statistics?.hashCode() ?: 0)
        result = 31 * result + doors.hashCode()
        result = 31 * result + mopPermission.hashCode()
        result = 31 * result + strategyMode.hashCode()
        result = 31 * result + workMode.hashCode()
        return result
    }

    /**
     * Lists the same properties as equals, so the log output shows every field that decides
     * equality.
     */
    override fun toString(): String {
        return "Room(roomId=$roomId, polygon=$polygon, isSelected=$isSelected, name=$name, roomOrdinal=$roomOrdinal, roomState=$roomState, roomVacuumPower=$roomVacuumPower, roomMopHumidificationLevel=$roomMopHumidificationLevel, roomType=$roomType, statistics=$statistics, doors=$doors, mopPermission=$mopPermission, strategyMode=$strategyMode, workMode=$workMode)"
    }

}
