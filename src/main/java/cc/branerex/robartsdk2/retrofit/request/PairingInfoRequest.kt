package cc.branerex.robartsdk2.retrofit.request

import kotlinx.parcelize.Parcelize

@Parcelize
data class PairingInfoRequest(
    /**
     * The username.
     */
    val username: String?,
    /**
     * The password for a robot.
     */
    val robotPassword: String?,
) : BaseRequest() {
    @Deprecated(
        message = "Builder pattern is deprecated, please use the kotlin data class directly",
    )
    /**
     * Mutable counterpart of the data class with all fields defaulting to null, kept only for
     * older callers.
     */
    data class Builder(
        /**
         * The username.
         */
        var username: String? = null,
        /**
         * The password for a robot.
         */
        var robotPassword: String? = null,
    ) : BaseRequest.BaseRequestBuilder<PairingInfoRequest>()
}
