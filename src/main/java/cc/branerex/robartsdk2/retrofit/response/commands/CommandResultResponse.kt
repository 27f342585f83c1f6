/*
 * Pairs a command id (JSON cmd_id) with a status string; both default to null when absent, and
 * rawResponse is left out of JSON handling.
 */
package cc.branerex.robartsdk2.retrofit.response.commands

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CommandResultResponse(
    @Json(name = "cmd_id") val cmdId: Int? = null,
    @Json(name = "status") val status: String? = null,
    @Transient override var rawResponse: String? = null
) : RobResponse() {
    companion object
}
