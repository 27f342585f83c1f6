package cc.branerex.robartsdk2.retrofit.request

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Token request authorization contains the username and password needed to start the authorization
 * process. The following fields are expected:
 *
 * @param username [String] Used for initiating the authorization request
 * @param password [String] Used for initiating the authorization request
 *
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class IotTpvAuthorizationRequest(
    @Json(name = "user_login") val username: String? = null,
    @Json(name = "token") val password: String? = null
) : BaseRequest(), Parcelable {

    /**
     * Default Builder class to create an authorization request
     *
     * @property username [String] Used for initiating the authorization request
     * @property password [String] Used for initiating the authorization request
     *
     */
    @Deprecated(
        message = "Builder pattern is deprecated, please use the kotlin data class directly"
    )
    /**
     * This builder is kept for existing callers. It sets the same username and password fields as
     * the data class.
     */
    internal data class Builder(
        var username: String? = null,
        var password: String? = null
    ) : BaseRequest.BaseRequestBuilder<IotTpvAuthorizationRequest>()

    /**
     * The companion is empty and exists only to host extension functions.
     */
    companion object
}
