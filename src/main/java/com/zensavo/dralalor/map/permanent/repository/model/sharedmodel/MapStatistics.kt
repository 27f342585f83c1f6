/*
 * Carries per-map cleaning statistics across Android parcels with a custom Parceler instead of
 * generated code. Create and write handle the five fields in one fixed order, since a Parcel holds
 * no field names; reordering either side alone shifts every later read.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapStatistics(
    val areaSize: Float,
    val cleaningCounter: Int,
    val estimatedCleaningTime: Int,
    val averageCleaningTime: Int,
    val lastCleaned: Calendar,
) : Parcelable {
    /**
     * The no-argument form gives zero area, counters and times, with the current moment as the
     * last cleaning.
     */
    constructor() : this(
        areaSize = 0f,
        cleaningCounter = 0,
        estimatedCleaningTime = 0,
        averageCleaningTime = 0,
        lastCleaned = Calendar.getInstance()
    )

    companion object : Parceler<MapStatistics> {
        // The calendar is stored as its time in milliseconds
        override fun create(parcel: Parcel): MapStatistics = MapStatistics(
            areaSize = parcel.readFloat(),
            cleaningCounter = parcel.readInt(),
            estimatedCleaningTime = parcel.readInt(),
            averageCleaningTime = parcel.readInt(),
            lastCleaned = Calendar.getInstance().apply { timeInMillis = parcel.readLong() },
        )

        override fun MapStatistics.write(parcel: Parcel, flags: Int) {
            parcel.writeFloat(areaSize)
            parcel.writeInt(cleaningCounter)
            parcel.writeInt(estimatedCleaningTime)
            parcel.writeInt(averageCleaningTime)
            parcel.writeLong(lastCleaned.timeInMillis)
        }
    }
}
