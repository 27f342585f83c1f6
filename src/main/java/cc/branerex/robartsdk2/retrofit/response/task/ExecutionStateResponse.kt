/*
 * Holds an execution state read from JSON: a top-level and an operational state string plus a list
 * of sub-states, each defaulting to null or empty when its key is absent.
 */
package cc.branerex.robartsdk2.retrofit.response.task

import android.os.Parcelable

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Parsed by ExecutionStateResponseJsonAdapter; subStates is non-null, so a missing key gives an
 * empty list, but an explicit JSON null is rejected.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ExecutionStateResponse(
        @Json(name = "top_level_state")
        val topLevelState: String? = null,
        @Json(name = "operational_state")
        val operationalState: String? = null,
        @Json(name = "sub_states")
        val subStates: List<SubStatesResponse> = emptyList(),
        // Not read from or written to JSON; filled in through setRawResponse.
        @Transient
        override var rawResponse: String? = null
): RobResponse(), Parcelable {
    companion object

}
