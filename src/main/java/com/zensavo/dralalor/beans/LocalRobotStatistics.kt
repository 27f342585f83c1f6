/*
 * Holds cumulative robot cleaning statistics and parcels them by hand in the same field order that
 * CREATOR reads back. toString renders them as a JSON string with a formatted distance.
 */
package com.zensavo.dralalor.beans

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * totalTime is the only var, so it can be reassigned after construction.
 */
class LocalRobotStatistics(val totalDistance: Float,
                           var totalTime: Float,
                           val totalAreaCleared: Float,
                           val totalNbCleaningRuns: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalRobotStatistics) return false

        // Each float field must compare as 0 through compareTo, and the run count is compared
        // directly.
        if (totalDistance.compareTo(other.totalDistance) != 0) return false
        if (totalTime.compareTo(other.totalTime) != 0) return false
        if (totalAreaCleared.compareTo(other.totalAreaCleared) != 0) return false
        if (totalNbCleaningRuns != other.totalNbCleaningRuns) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalDistance.hashCode()
        result = 31 * result + totalTime.hashCode()
        result = 31 * result + totalAreaCleared.hashCode()
        result = 31 * result + totalNbCleaningRuns.hashCode()
        return result
    }

    override fun toString(): String {
        var result = super.toString()
        try {
            val json = JSONObject()
            // The stored distance is divided by 1000 before formatting: 2500 gives 2.5, shown with
            // one decimal as "2.5" (a comma in some locales), while 150000 gives 150 and is
            // printed as the integer "150".
            val distance = totalDistance / 1000
            if (distance < 100) {
                json.put("totalDistance", String.format(Locale.getDefault(), "%.1f", distance))
            } else {
                json.put("totalDistance", String.format(Locale.getDefault(), "%03d", distance.toInt()))
            }
            // JSONObject.put rejects NaN or infinite doubles with JSONException; the catch then
            // leaves result as the default Object string.
            json.put("totalTime", totalTime.toDouble())
            json.put("totalAreaCleared", totalAreaCleared.toDouble())
            json.put("totalNbCleaningRuns", totalNbCleaningRuns)
            result = json.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result

    }

    /**
     * Writing the three floats and then the int must stay in step with createFromParcel below.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeFloat(totalDistance)
        parcel.writeFloat(totalTime)
        parcel.writeFloat(totalAreaCleared)
        parcel.writeInt(totalNbCleaningRuns)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalRobotStatistics> = object : Parcelable.Creator<LocalRobotStatistics> {
            override fun createFromParcel(parcel: Parcel): LocalRobotStatistics {
                // Reads happen in write order, since the parcel carries no field names and
                // position alone identifies each value.
                val totalDistance = parcel.readFloat()
                val totalTime = parcel.readFloat()
                val totalAreaCleared = parcel.readFloat()
                val totalNbCleaningRuns = parcel.readInt()

                return LocalRobotStatistics(
                    totalDistance, totalTime, totalAreaCleared, totalNbCleaningRuns
                )
            }

            override fun newArray(size: Int): Array<LocalRobotStatistics?> {
                return arrayOfNulls(size)
            }
        }
    }

}
