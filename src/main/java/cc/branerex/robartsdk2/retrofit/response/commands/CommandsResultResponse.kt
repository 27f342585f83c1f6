package cc.branerex.robartsdk2.retrofit.response.commands

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * A missing "commands" key yields an empty list, but an explicit null is rejected during parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CommandsResultResponse(
    @Json(name = "commands") val commandResultList: List<CommandResultResponse> = listOf(),
    @Transient private var rawResponse: String? = null
) : RobResponse() {

    /**
     * Keeps the raw body text for this response without affecting its JSON form.
     */
    override fun setRawResponse(rawResponse: String?) {
        this.rawResponse = rawResponse
    }

    companion object
}
