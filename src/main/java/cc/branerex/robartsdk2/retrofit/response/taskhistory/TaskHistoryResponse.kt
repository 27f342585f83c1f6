/*
 * Holds the task history entries, which default to an empty list, a nullable map-confirmation
 * value, and a rawResponse string that the JSON adapter neither reads nor writes.
 */
package cc.branerex.robartsdk2.retrofit.response.taskhistory

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TaskHistoryResponse(

    @Json(name = "task_history")
    val taskHistoryEntryResponses : List<TaskHistoryEntryResponse> = emptyList(),

    @Json(name = "task_requires_map_confirmation")
    val taskRequiresMapConfirmation : Int? = null,

    @Transient
    override var rawResponse: String? = null,

    ) : RobResponse()
