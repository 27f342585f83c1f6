/*
 * Holds one cleaning-history entry that Moshi decodes from a JSON object with snake_case keys, and
 * that Parcelize lets Android pass between components in a Parcel.
 */
package cc.branerex.robartsdk2.retrofit.response.areahistory

import android.os.Parcelable

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * field null; rawResponse is the only var.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CleaningHistoryEntryResponse(
    @Json(name = "state_id")
    val stateId: Int? = null,
    @Json(name = "state")
    val state: String? = null,
    @Json(name = "source")
    val source: String? = null,
    @Json(name = "source_id")
    val sourceId: Int? = null,
    @Json(name = "area")
    val area: Int? = null,
    @Json(name = "start_time")
    val startTime: DateTimeResponse? = null,
    @Json(name = "end_time")
    val endTime: DateTimeResponse? = null,
    override var rawResponse: String? = null,
) : RobResponse(), Parcelable {
}
