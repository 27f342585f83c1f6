package cc.branerex.robartsdk2.retrofit.request

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Request members needed to retrieve the long term session key.
 *
 * @param userLogin Login of the user
 * @param stskToken Token sent as "stsk"
 *
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class IotLongTermSessionKeyRequest internal constructor(
    @Json(name = "user_login") val userLogin: String? = null,
    @Json(name = "stsk") val stskToken: String? = null
) : BaseRequest(), Parcelable {
    /**
     * Default Builder class to create a Long Term Session Key request
     *
     * @property userLogin Login of the user
     * @property stskToken Token sent as "stsk"
     *
     */
    @Deprecated(
        message = "Builder pattern is deprecated, please use the kotlin data class directly"
    )
    /**
     * This builder is kept only for older callers. It covers the same two fields as the data class
     * constructor.
     */
    internal data class Builder(
        var userLogin: String? = null,
        var stskToken: String? = null
    ) : BaseRequest.BaseRequestBuilder<IotLongTermSessionKeyRequest>()

    /**
     * The companion is left empty so extensions can be declared on it.
     */
    companion object
}
