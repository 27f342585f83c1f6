/*
 * Holds a date and time sent by the robot, read from JSON by Moshi and parcelable for Android, and
 * turns it into a GregorianCalendar on request, throwing if required parts are missing.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.GregorianCalendar

@JsonClass(generateAdapter = true)
@Parcelize
data class DateTimeResponse(
    @Json(name = "year") val year: Int? = null,
    @Json(name = "month") val month: Int? = null,
    @Json(name = "day") val day: Int? = null,
    @Json(name = "hour") val hour: Int? = null,
    @Json(name = "min") val min2: Int? = null,
    @Json(name = "minute") val min: Int? = null,
    @Json(name = "sec") val _second: Int? = null,
    override var rawResponse: String? = null): RobResponse(), Parcelable {

    /**
     * A missing "sec" becomes 0, worked out once when the object is built.
     */
    val secondInt: Int = _second ?: 0

    fun toGregorianCalendar(): GregorianCalendar {
        // minutes may arrive as "minute" or as "min"; "minute" wins
        val secondAcceptedInt = if(min != null) {
            min
        } else {
            min2
        }
        // Only the seconds may be absent; any other missing part leads to the exception.
        return if (year != null && month != null && day != null && hour != null && secondAcceptedInt != null) {
            // GregorianCalendar counts months from 0, so a sent month of 3 becomes index 2, which
            // is March.
            GregorianCalendar(year, month - 1, day, hour, secondAcceptedInt, secondInt)
        } else {
            throw IllegalStateException("Incomplete date sent by robot")
        }
    }
}
