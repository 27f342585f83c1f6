/*
 * Describes the UMS authorization request body as a parcelable data class with four nullable
 * strings, serialized under username, password, customization and language_code. A deprecated
 * Builder collects the same four values through chained setters and hands the built object to
 * fillBaseRequest before returning it.
 */
package cc.branerex.robartsdk2.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Data class representation of the request object for UMS API requests
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class UmsAuthorizationRequest(
        @Json(name = "username") val username: String? = null,
        @Json(name = "password") val password: String? = null,
        @Json(name = "customization") val customization: String? = null,
        @Json(name = "language_code") val languageCode: String? = null
) : BaseRequest() {

    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
            private var username: String? = null,
            private var password: String? = null,
            private var customization: String? = null,
            private var languageCode: String? = null
    ) : BaseRequestBuilder<UmsAuthorizationRequest>() {

        /**
         * Each setter overwrites its field, null included, and returns this Builder, so a later
         * call for the same field replaces an earlier one.
         */
        fun setUsername(username: String?): Builder {
            this.username = username
            return this
        }

        fun setPassword(password: String?): Builder {
            this.password = password
            return this
        }

        fun setCustomization(customization: String?): Builder {
            this.customization = customization
            return this
        }

        fun setLanguageCode(languageCode: String?): Builder {
            this.languageCode = languageCode
            return this
        }

        fun getThis(): Builder {
            return this
        }

        /**
         * Named arguments map each Builder field to the property of the same name, so the order of
         * parameters does not matter here.
         */
        fun build(): UmsAuthorizationRequest {
            val request =
                    UmsAuthorizationRequest(
                            username = username,
                            password = password,
                            customization = customization,
                            languageCode = languageCode
                    )
            // fillBaseRequest runs only when the Builder is used; building UmsAuthorizationRequest
            // directly skips it.
            fillBaseRequest(request)
            return request
        }
    }
}
