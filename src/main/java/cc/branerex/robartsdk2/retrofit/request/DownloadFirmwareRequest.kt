package cc.branerex.robartsdk2.retrofit.request

import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable and written to the Parcel as they are.
 */
@Parcelize
data class DownloadFirmwareRequest(
    val name: String?,
    val token: String?
) : BaseRequest() {

    /**
     * @deprecated Builder pattern is deprecated, please use the kotlin data class directly
     */
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(var name: String? = null, var token: String? = null) : BaseRequestBuilder<DownloadFirmwareRequest>()

    companion object
}
