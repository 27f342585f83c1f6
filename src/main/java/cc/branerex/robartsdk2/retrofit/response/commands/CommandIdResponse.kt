/*
 * Holds the command id returned under the JSON key cmd_id, which defaults to null; the generated
 * adapter neither reads nor writes rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response.commands

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CommandIdResponse(
    @Json(name = "cmd_id") val cmdId: Int? = null,
    @Transient override var rawResponse: String? = null
) : RobResponse() {
    companion object
}
