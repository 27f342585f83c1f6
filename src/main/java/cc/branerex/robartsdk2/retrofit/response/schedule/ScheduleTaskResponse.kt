/*
 * Holds one scheduled entry from a schedule response: a Moshi-generated adapter maps the JSON keys
 * onto nullable fields, with the task and time nested as their own response types. Every field
 * defaults to null, so missing keys still decode. The transient rawResponse is left out of JSON
 * mapping. Being declared in the class body, enabledValue is recomputed from _enabled rather than
 * parceled.
 */
package cc.branerex.robartsdk2.retrofit.response.schedule

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import cc.branerex.robartsdk2.retrofit.response.task.TaskResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * loaded from property 'schedule'
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ScheduleTaskResponse(
        @Json(name = "enabled")
        val _enabled: Int? = null,

        @Json(name = "task_id")
        val taskId: Int? = null,

        @Json(name = "task")
        val currentTask: TaskResponse? = null,

        @Json(name = "time")
        val scheduleDate: ScheduleDateResponse? = null,

        @Json(name = "repeated")
        val repeated: Int? = null,

@Transient
        override var rawResponse: String? = null,

        ) : RobResponse() {

    // -1 when the "enabled" flag was not sent
    val enabledValue: Int = _enabled ?: -1
    companion object {
    }
}
