package cc.branerex.robartsdk2.retrofit.response.taskhistory

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Moshi reads each field from the JSON key named in its annotation. A missing key leaves nullable
 * fields null and lists empty, but an explicit JSON null for a list key fails parsing because
 * those lists are non-null. rawResponse is skipped by the JSON adapter, so it only holds a value
 * when set after parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TaskHistoryEntryResponse(
    //Indicates id of current job in corresponding history.
    @Json(name = "id") val id: Int? = null,
    //Indicates job type identifier.
    @Json(name = "task_type_id") val taskTypeId: Int? = null,
    //Indicates which strategy to be applied for the device
    @Json(name = "strategy") val strategy: String? = null,
    //Indicates which method to be applied for the device
    @Json(name = "method") val method: String? = null,
    //This value defines the suction performance of the cleaning robot
    @Json(name = "pump_volume") val pumpVolume: String? = null,
    //Defines an additional set of parameters that define the complete cleaning behavior
    @Json(name = "cleaning_parameter_set") val cleaningParameterSet: Int? = null,
    //Indicates which map within the cleaning robot map-history the map is to be executed
    @Json(name = "map_id") val mapId: Int? = null,
    //Specifies the area to be cleaned. Used for area based cleaning and cleans
    // only the selected sub-areas defined in the map
    @Json(name = "area_ids") val areaIds: List<Int> = listOf(),
    //Source of the request
    @Json(name = "source") val source: String? = null,
    //Indicates the source id
    @Json(name = "source_id") val sourceId: Int? = null,
    //This value defines start time of the intent
    @Json(name = "start_time") val startTime: DateTimeResponse? = null,
    //This value defines end time of the intent
    @Json(name = "end_time") val endTime: DateTimeResponse? = null,
    //state of the task
    @Json(name = "state_id") val stateId: Int? = null,
    //reason for state
    @Json(name = "state") val state: String? = null,
    //Indicates the area to be cleaned.
    @Json(name = "area") val area: Int? = null,
    @Json(name = "continuable") val continuable: Int? = null,
    @Json(name = "event_history") val eventHistory: List<EventHistoryEntryResponse> = listOf(),
    @Json(name = "area_history") val areaHistory: List<AreaHistoryEntryResponse> = listOf(),

    @Transient override var rawResponse: String? = null
) : RobResponse() {

    /**
     * Zero tells Android that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The empty companion gives other code a place to attach extension members, such as factories,
     * called through the class name.
     */
    companion object
}
