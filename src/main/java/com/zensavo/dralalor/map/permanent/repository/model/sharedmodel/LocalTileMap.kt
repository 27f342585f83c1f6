/*
 * Holds one stored tile map with its docking pose, line and outline geometry, and passes it
 * through Android parcels with a hand-written Parceler. The companion's create and write keep the
 * same field order, because a Parcel is read back in sequence with no field names or tags.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable

import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.MapPoint

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalTileMap(
    val mapId: Long,
    val dockingPose: LocalDockingPose,
    val lines: List<Line>,
    val suggestedOrientation: Float,
    val outline: List<MapPoint>,
    val timestamp: Long,
): Parcelable {
    companion object : Parceler<LocalTileMap> {
        // Missing values fall back to a default docking pose and empty lists
        override fun create(parcel: Parcel): LocalTileMap = LocalTileMap(
            mapId = parcel.readLong(),
            dockingPose = parcel.readParcelable<Parcelable>(LocalDockingPose::class.java.classLoader) as? LocalDockingPose
                ?: LocalDockingPose(),
            lines = parcel.createTypedArrayList(Line.CREATOR) ?: emptyList(),
            suggestedOrientation = parcel.readFloat(),
            outline = parcel.createTypedArrayList(MapPoint.CREATOR) ?: emptyList(),
            timestamp = parcel.readLong(),
        )

        /**
         * Any reordering here must be mirrored in create, or each later read lands on the wrong
         * value.
         */
        override fun LocalTileMap.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(mapId)
            parcel.writeParcelable(dockingPose, flags)
            parcel.writeTypedList(lines)
            parcel.writeFloat(suggestedOrientation)
            parcel.writeTypedList(outline)
            parcel.writeLong(timestamp)
        }
    }
}
