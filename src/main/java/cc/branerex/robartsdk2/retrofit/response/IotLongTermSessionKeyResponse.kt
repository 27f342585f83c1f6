/*
 * Response that carries the pltsk value as token, null by default, together with a rawResponse
 * property marked @Transient.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class IotLongTermSessionKeyResponse(
    @Json(name = "pltsk")
    val token: String? = null,

    @Transient
    override var rawResponse: String? = null,
) : RobResponse() {
}
