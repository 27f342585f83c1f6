/*
 * Describes the push notification request body as a parcelable data class with three nullable
 * strings, sent as JSON under the keys device_token, notification_type and sns_uri. It also keeps
 * a deprecated fluent Builder that sets the same three values and then passes the new object
 * through fillBaseRequest before returning it.
 */
package cc.branerex.robartsdk2.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Data class representation of the request object for push notification requests
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PushNotificationRequest(
        @Json(name = "device_token") val token: String? = null,
        @Json(name = "notification_type") val type: String? = null,
        @Json(name = "sns_uri") val uri: String? = null
) : BaseRequest() {

    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
            private var token: String? = null,
            private var type: String? = null,
            private var uri: String? = null
    ) : BaseRequestBuilder<PushNotificationRequest>() {

        /**
         * Each setter stores its argument, null included, and returns this same Builder, so calls
         * can be chained in any order before build.
         */
        fun setToken(token: String?): Builder {
            this.token = token
            return this
        }

        fun setType(type: String?): Builder {
            this.type = type
            return this
        }

        fun setUri(uri: String?): Builder {
            this.uri = uri
            return this
        }

        fun getThis(): Builder {
            return this
        }

        fun build(): PushNotificationRequest {
            val request = PushNotificationRequest(
                    token = token,
                    type =
                    type,
                    uri = uri
            )
            // This runs only on the Builder path, after the data class exists; a request
            // constructed directly never goes through fillBaseRequest.
            fillBaseRequest(request)
            return request
        }
    }
}
