/*
 * Holds one saved floor map (id, timestamp, docking pose, lines, outline, rooms and floor name)
 * and sends it across Android process and intent boundaries as a Parcelable. writeToParcel writes
 * the fields in a fixed order. CREATOR hands each parcel to the secondary constructor, which reads
 * the fields back in that same order. copy builds a new instance with new lists of copied
 * elements. isValid and the room filter query only the rooms list.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.interfaces.GlobalMap

data class PermanentGlobalMap(
    override var mapId: Long = INVALID_MAP_ID,
    override var timestamp: Long = 0L,
    override var dockingPose: LocalDockingPose = LocalDockingPose(),
    var lines: List<PMLine> = emptyList(),
    var outline: MutableList<MapPoint> = mutableListOf(),
    var suggestedOrientation: Float = 0f,
    var rooms: MutableList<Room> = mutableListOf(),
    var isCurrent: Boolean = false,
    var floorName: String = "",
) : GlobalMap, Parcelable {

    /**
     * Kotlin evaluates named arguments in the order written here, so the reads match the write
     * order, with lines read before the docking pose. A null list or pose becomes empty or default
     * rather than null.
     */
    constructor(parcel: Parcel) : this(
        mapId = parcel.readLong(),
        timestamp = parcel.readLong(),
        lines = parcel.createTypedArrayList(PMLine.CREATOR).orEmpty(),
        dockingPose = parcel.readParcelable(LocalDockingPose::class.java.classLoader)
            ?: LocalDockingPose(),
        outline = parcel.createTypedArrayList(MapPoint.CREATOR).orEmpty().toMutableList(),
        suggestedOrientation = parcel.readFloat(),
        rooms = parcel.createTypedArrayList(parcelableCreator<Room>()).orEmpty().toMutableList(),
        isCurrent = parcel.readInt() != 0,
        floorName = parcel.readString().orEmpty(),
    )

    /**
     * Only the room count decides validity; a map with an unset id but some rooms still counts as
     * valid.
     */
    fun isValid(): Boolean = rooms.size > 0

    /**
     * Keeps the original room order; calling with no states returns an empty list.
     */
    fun getRoomsFilteredByState(vararg inputRoomState: RoomState): List<Room> {
        return rooms.filter { inputRoomState.contains(it.roomState) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mapId)
        parcel.writeLong(timestamp)
        parcel.writeTypedList(lines)
        parcel.writeParcelable(dockingPose, flags)
        parcel.writeTypedList(outline)
        parcel.writeFloat(suggestedOrientation)
        parcel.writeTypedList(rooms)
        // The reader treats any nonzero value as true.
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeString(floorName)
    }

    override fun describeContents(): Int = 0

    /**
     * Unlike the generated data-class copy, which would share these lists, this builds new lists
     * of element copies, so later edits to the copy's lists leave the original's lists unchanged.
     */
    fun copy(): PermanentGlobalMap {
        return PermanentGlobalMap(
            mapId = this.mapId,
            timestamp = this.timestamp,
            dockingPose = this.dockingPose.copy(),
            lines = this.lines.map { it.copy() },
            outline = this.outline.map { it.copy() }.toMutableList(),
            suggestedOrientation = this.suggestedOrientation,
            rooms = this.rooms.map { it.copy() }.toMutableList(),
            isCurrent = this.isCurrent,
            floorName = this.floorName,
        )
    }

    companion object {
        const val INVALID_MAP_ID = -1L

        @JvmField
        val CREATOR: Parcelable.Creator<PermanentGlobalMap> = object : Parcelable.Creator<PermanentGlobalMap> {
            override fun createFromParcel(parcel: Parcel): PermanentGlobalMap {
                return PermanentGlobalMap(parcel)
            }

            override fun newArray(size: Int): Array<PermanentGlobalMap?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Any id other than the -1 sentinel counts as registered.
         */
        fun isRegistered(mapId: Long): Boolean = mapId != INVALID_MAP_ID
    }
}
