/*
 * Holds a map's cleaning grid (cell size, lower-left origin, cleaned points and point shape) and
 * moves it across processes as a Parcelable. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them: mapId, cellSize, lowerLeft, alreadyCleaned, timestamp, shape
 * ordinal. Equality and hashing ignore the timestamp.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Parcel
import android.os.Parcelable
import com.zensavo.dralalor.map.common.model.MapPoint

data class LocalCleaningGrid(
    val mapId: Long,
    val cellSize: Float,
    val lowerLeft: MapPoint,
    val alreadyCleaned: List<MapPoint>,
    val timestamp: Long,
    val pointShape: CleaningGridPointShape,
): Parcelable {

    /**
     * Missing values fall back to defaults: a null origin becomes (0, 0), a null list becomes
     * empty, and an out-of-range shape ordinal becomes SQUARE. For example, a stored 5 gives
     * SQUARE.
     */
    constructor(parcel: Parcel) : this(
        mapId = parcel.readLong(),
        cellSize = parcel.readFloat(),
        lowerLeft = if (SDK_INT > TIRAMISU) {
            // The typed readParcelable overload is used only on releases above TIRAMISU. Otherwise
            // the untyped read is cast, and a wrong type also yields (0, 0).
            parcel.readParcelable(MapPoint::class.java.classLoader, MapPoint::class.java) ?: MapPoint(0f, 0f)
        } else {
            parcel.readParcelable<Parcelable>(MapPoint::class.java.classLoader) as? MapPoint ?: MapPoint(0f, 0f)
        },
        alreadyCleaned = parcel.createTypedArrayList(MapPoint.CREATOR) ?: emptyList(),
        timestamp = parcel.readLong(),
        pointShape = CleaningGridPointShape.entries.getOrNull(
            parcel.readInt()
        ) ?: CleaningGridPointShape.SQUARE
    )

    /**
     * The ordinal is what gets parcelled (SQUARE=0, CIRCLE=1), so reordering these entries changes
     * how existing parcels decode.
     */
    enum class CleaningGridPointShape {
        SQUARE, CIRCLE
    }

    companion object CREATOR : Parcelable.Creator<LocalCleaningGrid> {
        override fun createFromParcel(parcel: Parcel): LocalCleaningGrid =
            LocalCleaningGrid(parcel)

        override fun newArray(size: Int): Array<LocalCleaningGrid?> = arrayOfNulls(size)
    }

    /**
     * timestamp is left out, so grids that differ only in time are equal and hashCode leaves it
     * out too.
     */
    override fun equals(other: Any?): Boolean =
        other is LocalCleaningGrid && mapId == other.mapId &&
        pointShape == other.pointShape &&
        cellSize == other.cellSize &&
        lowerLeft == other.lowerLeft &&
        alreadyCleaned == other.alreadyCleaned

    /**
     * Hashes the same five fields that equals compares, so grids that are equal apart from
     * timestamp hash equally.
     */
    override fun hashCode(): Int =
        listOf(mapId, pointShape, cellSize, lowerLeft, alreadyCleaned).hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(mapId)
            writeFloat(cellSize)
            writeParcelable(lowerLeft, flags)
            writeTypedList(alreadyCleaned)
            writeLong(timestamp)
            writeInt(pointShape.ordinal)
        }
    }
}
