package cc.branerex.robartsdk2.retrofit.request

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Request members needed to initiate the pairing process.
 *
 * @param robotUniqueId Unique id of the robot.
 * @param robotPassword Password of the robot used for pairing.
 *
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class IotInitPairingRequest internal constructor(
    @Json(name = "robot_unique_id") val robotUniqueId: String? = null,
    @Json(name = "robot_password") val robotPassword: String? = null
) : BaseRequest(), Parcelable {
    /**
     * Default Builder class to create an Init pairing request
     *
     * @property robotUniqueId Unique id of the robot.
     * @property robotPassword Password of the robot used for pairing.
     *
     */
    @Deprecated(
        message = "Builder pattern is deprecated, please use the kotlin data class directly"
    )
    /**
     * This builder is kept for existing callers only. It fills the same two fields as the data
     * class constructor.
     */
    internal data class Builder(
        var robotUniqueId: String? = null,
        var robotPassword: String? = null
    ) : BaseRequest.BaseRequestBuilder<IotInitPairingRequest>()

    /**
     * The empty companion gives extension functions a place to attach.
     */
    companion object
}
