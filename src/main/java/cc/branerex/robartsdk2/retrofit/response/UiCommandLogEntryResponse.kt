/*
 * Holds one entry of the command log, with its five fields all optional. The @Transient
 * rawResponse is kept out of JSON, and JSON decoding uses the adapter class that follows.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UiCommandLogEntryResponse(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "cmd") val cmd: String? = null,
    @Json(name = "rtc") val rtc: RtcResponse? = null,
    @Json(name = "params") val params: String? = null,
    @Json(name = "source") val source: Int? = null,
    @Transient override var rawResponse: String? = null
) : RobResponse()
