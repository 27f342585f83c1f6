/*
 * Holds the list of schedule tasks from a JSON response, defaulting to an empty list when the key
 * is missing.
 */
package cc.branerex.robartsdk2.retrofit.response.schedule

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ScheduleResponse(
  @Json(name = TASKS)
  val scheduleTaskResponseList: List<ScheduleTaskResponse> = emptyList(),
  @Transient
  override var rawResponse: String? = null
) : RobResponse() {
  private companion object {
    /**
     * The task list is read from the JSON key "schedule".
     */
    const val TASKS: String = "schedule"
  }
}
