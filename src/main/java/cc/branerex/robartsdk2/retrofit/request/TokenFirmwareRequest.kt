/*
 * Describes the Firmware API request as a parcelable data class holding a nullable username and
 * password, with a deprecated Builder that creates it and passes it through fillBaseRequest.
 */
package cc.branerex.robartsdk2.retrofit.request

import kotlinx.parcelize.Parcelize

/**
 * Data class representation of the request object for Firmware API requests
 */
@Parcelize
data class TokenFirmwareRequest(
        val username: String?,
        val password: String?
) : BaseRequest() {

    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
            private var username: String? = null,
            private var password: String? = null
    ) : BaseRequestBuilder<TokenFirmwareRequest>() {

        fun getThis(): Builder {
            return this
        }

        /**
         * The Builder has no setters, so username and password come only from its constructor; a
         * bare Builder() produces a request with both set to null.
         */
        fun build(): TokenFirmwareRequest {
            val tokenFirmwareRequest = TokenFirmwareRequest(username = username, password = password)
            fillBaseRequest(tokenFirmwareRequest)
            return tokenFirmwareRequest
        }
    }
}
