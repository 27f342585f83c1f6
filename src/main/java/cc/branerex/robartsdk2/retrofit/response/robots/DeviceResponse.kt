/*
 * Holds a device's name, model, id and firmware as nullable strings that default to null. It is
 * parcelable, and rawResponse, overridden from RobResponse, is marked @Transient.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DeviceResponse(
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "model")
        val model: String? = null,
        @Json(name = "id")
        val id: String? = null,
        @Json(name = "firmware")
        val firmware: String? = null,
        @Transient override var rawResponse: String? = null
) : RobResponse() {

    companion object
}
