/*
 * Wraps the JSON array under the key commands as a list of CommandResultResponse, which is empty
 * when the key is absent.
 */
package cc.branerex.robartsdk2.retrofit.response.commands

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CommandsResultResponse(
    @Json(name = "commands") val commandResultList: List<CommandResultResponse> = listOf(),
    @Transient override var rawResponse: String? = null
) : RobResponse() {
    companion object
}
