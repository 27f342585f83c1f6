/*
 * Holds IoT login credentials, which Moshi serializes through a generated adapter under the JSON
 * keys username and password, and which Parcelize makes passable between Android components.
 */
package cc.branerex.robartsdk2.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class IotAuthorizationRequest(
    @Json(name = "username") val username: String? = null,
    @Json(name = "password") val password: String? = null
) : BaseRequest() {

    /**
     * @deprecated Builder pattern is deprecated, please use the kotlin data class directly
     */
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var username: String? = null,
        var password: String? = null
    ) : BaseRequestBuilder<IotAuthorizationRequest>()

    companion object {
        @JvmStatic
        fun builder() = Builder().apply {
            username = null
            password = null
        }
    }
}
