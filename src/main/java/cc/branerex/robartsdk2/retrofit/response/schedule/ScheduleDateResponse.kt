/*
 * Holds one schedule date: weekdays plus optional date and time parts, each read from the JSON key
 * named in the companion constants. A missing weekday list becomes empty and other missing parts
 * become null. rawResponse is transient and is not part of the JSON.
 */
package cc.branerex.robartsdk2.retrofit.response.schedule

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ScheduleDateResponse(
  @Json(name = DAYS_OF_WEEK) val daysOfWeek: List<Int> = emptyList(),
  @Json(name = YEAR) val year: Int? = null,
  @Json(name = MONTH) val month: Int? = null,
  @Json(name = DAY) val day: Int? = null,
  @Json(name = HOUR) val hour: Int? = null,
  @Json(name = MINUTE) val minute: Int? = null,
  @Json(name = SECOND) val second: Int? = null,
  @Transient
  override var rawResponse: String? = null
) : RobResponse() {
  private companion object {
    const val DAYS_OF_WEEK: String = "days_of_week"

    const val YEAR: String = "year"

    const val MONTH: String = "month"

    const val DAY: String = "day"

    const val HOUR: String = "hour"

    /**
     * The minute and second properties use the short JSON names min and sec.
     */
    const val MINUTE: String = "min"

    const val SECOND: String = "sec"
  }
}
